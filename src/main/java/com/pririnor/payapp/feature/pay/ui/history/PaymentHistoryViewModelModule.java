/*
 * Registers PaymentHistoryViewModel with Hilt's view model lookup in two parts. A key-set entry in
 * the activity-retained component marks the class as one Hilt can create. A binding in the view
 * model component maps the same class key to the view model instance that Dagger builds. Both
 * entries must use the same class key to match.
 */
package com.pririnor.payapp.feature.pay.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PaymentHistoryViewModel.class
)
public final class PaymentHistoryViewModelModule {
  /** Registers the view model's key so it can be requested by class. */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(PaymentHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value acts only as a presence marker and carries no other meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PaymentHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindPaymentHistoryViewModel(PaymentHistoryViewModel vm);
  }
}
