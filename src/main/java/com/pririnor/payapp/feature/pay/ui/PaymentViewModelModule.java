/*
 * Registers PaymentViewModel with Hilt. The binding module binds it into the view-model map under
 * a lazy class key. The key-set module adds a true entry under the same key, which marks
 * PaymentViewModel as Hilt-injectable.
 */
package com.pririnor.payapp.feature.pay.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = PaymentViewModel.class 
)
public final class PaymentViewModelModule {

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PaymentViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindPaymentViewModel(PaymentViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PaymentViewModelKeySetModule {
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the key's presence in the key set is used; the value is a constant.
        return true;
    }
  }
}
