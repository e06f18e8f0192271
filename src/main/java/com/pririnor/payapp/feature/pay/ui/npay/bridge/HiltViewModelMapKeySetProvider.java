/*
 * Supplies the Boolean bound under the HiltViewModelMap.KeySet qualifier by delegating to
 * NPayExQrBridgeModule.ViewModelEnabledModule.isEnabled, which returns true. One shared instance
 * lives in a nested holder class, so it is created on first getInstance.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelMapKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    return NPayExQrBridgeModule.ViewModelEnabledModule.isEnabled();
  }

  public static HiltViewModelMapKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final HiltViewModelMapKeySetProvider INSTANCE = new HiltViewModelMapKeySetProvider();
  }
}
