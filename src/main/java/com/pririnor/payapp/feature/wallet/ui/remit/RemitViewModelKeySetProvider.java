/*
 * Supplies the Boolean key-set entry for RemitViewModel by delegating to the key module's
 * provide(), which always returns true.
 */
package com.pririnor.payapp.feature.wallet.ui.remit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RemitViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static RemitViewModelKeySetProvider create() {
    // Returns the single instance from the nested holder, created when that holder class is first
    // loaded; the factory has no fields to share.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return RemitViewModelModule.RemitViewModelKeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RemitViewModelKeySetProvider INSTANCE = new RemitViewModelKeySetProvider();
  }
}
