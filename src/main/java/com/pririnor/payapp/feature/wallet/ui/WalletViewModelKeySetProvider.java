/*
 * Supplies the Boolean registered for WalletViewModel in Hilt's view model key set. create returns
 * one shared instance held in a nested class, so it is built on first use. get and
 * provideKeySetValue both end in KeySetModule.provideKeySetEnabled, which returns true.
 */
package com.pririnor.payapp.feature.wallet.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class WalletViewModelKeySetProvider implements Factory<Boolean> {
  public static final class SingletonHolder {
    public static final WalletViewModelKeySetProvider INSTANCE = new WalletViewModelKeySetProvider();
  }

  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static WalletViewModelKeySetProvider create() {
    return WalletViewModelKeySetProvider.SingletonHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return WalletViewModelModule.KeySetModule.provideKeySetEnabled();
  }
}
