/*
 * Dagger factory that supplies the Boolean key-set entry for MpmCameraViewModel by calling
 * ViewModelKeySetModule.isViewModelEnabled(), which always returns true.
 */
package com.pririnor.payapp.feature.lens.ui;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Holder class idiom: INSTANCE is created when getInstance() first touches this class.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }

  public static ViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return MpmCameraViewModelModule.ViewModelKeySetModule.isViewModelEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }
}
