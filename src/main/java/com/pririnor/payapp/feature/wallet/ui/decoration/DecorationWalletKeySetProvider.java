/*
 * Supplies the Boolean that lists DecorationWalletViewModel in Hilt's ViewModel key set; the value
 * comes from DecorationWalletKeySetModule.provideEnabled, which returns true.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DecorationWalletKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static DecorationWalletKeySetProvider getInstance() {
    return KeySetProviderInstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return DecorationWalletViewModelModule.DecorationWalletKeySetModule.provideEnabled();
  }

  /**
   * Holder idiom: the shared instance is created on the first call to getInstance, and the JVM
   * runs that class initialization only once.
   */
  public static final class KeySetProviderInstanceHolder {
    public static final DecorationWalletKeySetProvider INSTANCE = new DecorationWalletKeySetProvider();
  }
}
