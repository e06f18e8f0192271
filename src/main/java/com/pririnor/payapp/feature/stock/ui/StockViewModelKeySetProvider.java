/*
 * Supplies the key-set marker for StockViewModel as a stateless Factory whose get() returns the
 * module's provide() value, true.
 */
package com.pririnor.payapp.feature.stock.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StockViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StockViewModelKeySetProvider create() {
    // One instance shared through the nested holder, initialized by the JVM on first access
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating keeps the marker value defined only in the module.
    return StockViewModelHiltModule.StockViewModelKeySetModule.provide();
  }

  public static final class InstanceHolder {
    public static final StockViewModelKeySetProvider INSTANCE = new StockViewModelKeySetProvider();
  }
}
