/*
 * Factory for the Boolean in BenefitViewModel's key-set entry, shared as a single instance.
 */
package com.pririnor.payapp.feature.benefit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BenefitKeySetProvider implements Factory<Boolean> {
  public static BenefitKeySetProvider getInstance() {
    return BenefitKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean getKeySetValue() {
    // Delegates to BenefitKeySetModule.provideIsEnabled, which returns true, so get() gives
    // Boolean.TRUE each time.
    return BenefitViewModelModule.BenefitKeySetModule.provideIsEnabled();
  }

  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first getInstance call.
   */
  public static final class InstanceHolder {
    public static final BenefitKeySetProvider INSTANCE = new BenefitKeySetProvider();
  }
}
