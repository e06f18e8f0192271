/*
 * Dagger factory for the Boolean bound under the HiltViewModelMap.KeySet qualifier. Every path
 * ends in CaptureBlockerKeySetModule.provideKeySetEnabled, so the value is always true.
 */
package com.pririnor.payapp.common.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return newInstance();
  }

  public static HiltViewModelKeySetFactory create() {
    return HiltViewModelKeySetFactoryHolder.INSTANCE;
  }

  /**
   * Returns a primitive boolean, which get() autoboxes into the Boolean that the Factory interface
   * requires.
   */
  public static boolean newInstance() {
    return CaptureBlockerViewModelModule.CaptureBlockerKeySetModule.provideKeySetEnabled();
  }

  public static final class HiltViewModelKeySetFactoryHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();
  }
}
