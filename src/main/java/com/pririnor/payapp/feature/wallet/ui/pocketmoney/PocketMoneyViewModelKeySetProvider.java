/*
 * Supplies the Boolean that marks the pocket money view model in Hilt's view model key set. It
 * gets the value by delegating to the key module's static provider. One shared factory instance
 * serves every caller.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PocketMoneyViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned through provideKeyValue into a Boolean.
    return provideKeyValue();
  }

  public static PocketMoneyViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeyValue() {
    return PocketMoneyViewModelModule.PocketMoneyViewModelKeyModule.providePocketMoneyViewModelKey();
  }

  /**
   * The nested holder class is initialized on first access, so INSTANCE is created once, lazily,
   * with thread-safe class initialization.
   */
  public static final class InstanceHolder {
    public static final PocketMoneyViewModelKeySetProvider INSTANCE = new PocketMoneyViewModelKeySetProvider();
  }
}
