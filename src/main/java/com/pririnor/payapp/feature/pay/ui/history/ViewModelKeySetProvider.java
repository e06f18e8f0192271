/*
 * Supplies the key-set marker for PaymentHistoryViewModel as a Dagger Factory by delegating to
 * KeySetModule.provide(), so get() always returns true boxed as a Boolean. It keeps no state, so
 * create() hands out the one instance held in InstanceHolder.
 */
package com.pririnor.payapp.feature.pay.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideValue() {
    return PaymentHistoryViewModelModule.KeySetModule.provide();
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
