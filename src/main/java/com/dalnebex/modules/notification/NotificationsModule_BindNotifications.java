/*
 * Lets dagger.android inject NotificationsFragment: an entry keyed by the fragment's class points
 * to the factory of a subcomponent that injects only that fragment type.
 */
package com.dalnebex.modules.notification;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.class)
public abstract class NotificationsModule_BindNotifications {
  private NotificationsModule_BindNotifications() {}

  /**
   * The subcomponent's factory becomes the map value, and Dagger rejects the graph if a second
   * entry uses the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
  }
}
