/*
 * Supplies the Boolean for CurrencyCalculatorViewModel in Hilt's view model key set, read from
 * provideIsViewModelRegistered, which always returns true. create always returns the single
 * instance held in InstanceHolder, which is built on first access.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CurrencyCalculatorKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static CurrencyCalculatorKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the flag can be read without a factory instance.
   */
  public static boolean isKeySetEnabled() {
    return CurrencyCalculatorViewModelModule.CurrencyCalculatorKeySetModule.provideIsViewModelRegistered();
  }

  public static final class InstanceHolder {
    public static final CurrencyCalculatorKeySetProvider INSTANCE = new CurrencyCalculatorKeySetProvider();
  }
}
