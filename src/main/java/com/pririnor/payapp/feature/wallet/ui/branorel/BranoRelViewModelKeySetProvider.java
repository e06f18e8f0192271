package com.pririnor.payapp.feature.wallet.ui.branorel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key-set entry of BranoRelViewModel. It holds no state, so one shared instance
 * serves every caller.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BranoRelViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static BranoRelViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always true, since the module's provide() returns a constant.
   */
  public static boolean provideKey() {
    return BranoRelViewModelModule.BranoRelViewModelKeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final BranoRelViewModelKeySetProvider INSTANCE = new BranoRelViewModelKeySetProvider();
  }
}
