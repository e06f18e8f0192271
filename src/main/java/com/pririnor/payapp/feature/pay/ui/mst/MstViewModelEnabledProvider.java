/*
 * Hands Hilt the flag that marks MstViewModel as present in the view model key set, through
 * Dagger's Factory contract, and returns the module's isEnabled value, which is true.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MstViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return MstViewModelModule.MstViewModelEnabledModule.isEnabled();
  }

  public static MstViewModelEnabledProvider create() {
    // Every caller gets the same instance, which the nested holder class builds on its first use.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final MstViewModelEnabledProvider INSTANCE = new MstViewModelEnabledProvider();
  }
}
