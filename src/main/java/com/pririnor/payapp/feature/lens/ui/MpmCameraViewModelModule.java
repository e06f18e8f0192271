/*
 * Registers MpmCameraViewModel with Hilt's view model lookup under a lazy class key.
 * ViewModelBindingModule binds the class as a ViewModel in the ViewModelComponent map.
 * ViewModelKeySetModule adds the same key with the value true to the key set in the
 * activity-retained component.
 */
package com.pririnor.payapp.feature.lens.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MpmCameraViewModel.class
)
public final class MpmCameraViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(MpmCameraViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindMpmCameraViewModel(
        MpmCameraViewModel hiltViewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    /**
     * The value true marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MpmCameraViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      return true;
    }
  }
}
