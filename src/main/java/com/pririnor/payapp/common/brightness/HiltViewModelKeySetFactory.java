/*
 * Provides the Boolean entry that marks ScreenFullBrightnessViewModel in Hilt's view model key
 * set, under the HiltViewModelMap.KeySet qualifier recorded on the class.
 */
package com.pririnor.payapp.common.brightness;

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
    return InstanceHolder.INSTANCE;
  }

  public static boolean newInstance() {
    // Delegates to the module method, which always returns true; get() boxes that primitive into a
    // Boolean.
    return ScreenFullBrightnessModule.ViewModelKeySetModule.isViewModelEnabled();
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();
  }
}
