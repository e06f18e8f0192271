/*
 * Supplies the Boolean bound under Hilt's HiltViewModelMap.KeySet qualifier by calling
 * PayViewModelModule.PayViewModelKeySetModule.provideEnabled. Each get() reads that value again,
 * and getInstance always hands back the same shared factory.
 */
package com.pririnor.payapp.feature.pay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PayViewModelKeySetProvider implements Factory<Boolean> {
  public static PayViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return PayViewModelModule.PayViewModelKeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The holder class makes the JVM create INSTANCE on the first getInstance call, without locking.
   */
  public static final class InstanceHolder {
    public static final PayViewModelKeySetProvider INSTANCE = new PayViewModelKeySetProvider();
  }
}
