/*
 * Supplies the Boolean key-set entry for VelsaTroViewModel. get delegates to provideEnabled, which
 * returns the module's constant true. One shared instance lives in InstanceHolder, which is
 * initialized on the first call to instance().
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VelsaTroViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean.TRUE on each call.
    return provideEnabled();
  }

  public static VelsaTroViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return VelsaTroViewModelHiltModule.ProvidesViewModelModule.provideEnabled();
  }

  /**
   * The nested class defers creating INSTANCE until instance() is first called, with no locking
   * needed.
   */
  public static final class InstanceHolder {
    public static final VelsaTroViewModelKeySetProvider INSTANCE = new VelsaTroViewModelKeySetProvider();
  }
}
