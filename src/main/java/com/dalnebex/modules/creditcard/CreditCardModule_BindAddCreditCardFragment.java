/*
 * Binds an AddCreditCardFragment subcomponent factory into Dagger's class-keyed multibinding map.
 * A DispatchingAndroidInjector can then resolve the fragment by its class and create the
 * subcomponent that performs its injection.
 */
package com.dalnebex.modules.creditcard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.class})
public abstract class CreditCardModule_BindAddCreditCardFragment {
  private CreditCardModule_BindAddCreditCardFragment() {}

  // The abstract method body is never run: @Binds tells Dagger to expose the subcomponent factory
  // as the map value for this class key.
  @Binds
  @IntoMap
  @ClassKey(AddCreditCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddCreditCardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddCreditCardFragmentSubcomponent extends AndroidInjector<AddCreditCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCreditCardFragment> {}
  }
}
