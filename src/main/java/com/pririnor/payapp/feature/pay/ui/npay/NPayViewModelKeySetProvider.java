/*
 * Dagger factory for NPayViewModel's Boolean key-set entry. get() returns what
 * NPayViewModelKeyModule.provideNPayViewModelKey() returns, which is always true.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NPayViewModelKeySetProvider implements Factory<Boolean> {
  public static NPayViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isNPayViewModelEnabled() {
    return NPayViewModelModule.NPayViewModelKeyModule.provideNPayViewModelKey();
  }

  @Override
  public Boolean get() {
    return isNPayViewModelEnabled();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, on first use of SingletonHolder, so
   * getInstance always returns the same factory.
   */
  public static final class SingletonHolder {
    public static final NPayViewModelKeySetProvider INSTANCE = new NPayViewModelKeySetProvider();
  }
}
