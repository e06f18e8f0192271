/*
 * Supplies the key-set marker for RemitViewModel as a stateless Factory; get() boxes the true
 * returned by the module's provide().
 */
package com.pririnor.payapp.feature.remit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NGenRemitViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NGenRemitViewModelKeySetProvider create() {
    // The shared instance lives in a nested holder, initialized by the JVM on first access with no
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the marker value stays defined only in the module.
    return NGenRemitHiltModule.NGenRemitViewModelKeySetModule.provide();
  }

  public static final class InstanceHolder {
    public static final NGenRemitViewModelKeySetProvider INSTANCE = new NGenRemitViewModelKeySetProvider();
  }
}
