/*
 * Exposes PaymentViewModel's key-set entry as a Boolean factory. get boxes the value returned by
 * PaymentViewModelKeySetModule.provideEnabled, and getInstance hands out one shared instance held
 * in a nested class.
 */
package com.pririnor.payapp.feature.pay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class PaymentViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static boolean isKeySetEnabled() {
    return PaymentViewModelModule.PaymentViewModelKeySetModule.provideEnabled();
  }

  public static PaymentViewModelKeySetProvider getInstance() {
    return KeySetProviderSingletonHolder.INSTANCE;
  }

  /**
   * The JVM initialises this holder on the first access to INSTANCE. The instance is therefore
   * created once, on the first getInstance call, and class initialisation makes that thread-safe.
   */
  public static final class KeySetProviderSingletonHolder {
    public static final PaymentViewModelKeySetProvider INSTANCE = new PaymentViewModelKeySetProvider();
  }
}
