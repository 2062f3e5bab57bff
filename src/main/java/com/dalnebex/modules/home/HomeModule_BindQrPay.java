/*
 * Registers a QRPayFragment subcomponent and maps its factory under that fragment's class, so
 * dispatch-based injection can reach it.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.wallet.QRPayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindQrPay.QRPayFragmentSubcomponent.class)
public abstract class HomeModule_BindQrPay {
  private HomeModule_BindQrPay() {}

  @Binds
  @IntoMap
  @ClassKey(QRPayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QRPayFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent injects QRPayFragment only from bindings the installing component exposes,
   * since it declares no modules.
   */
  @Subcomponent
  public interface QRPayFragmentSubcomponent extends AndroidInjector<QRPayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRPayFragment> {}
  }
}
