/*
 * Registers CaptureBlockerViewModel with Hilt in two parts. A binding module installed in
 * ViewModelComponent puts the view model into the view-model map. A key-set module installed in
 * ActivityRetainedComponent adds the same class key with the value true.
 */
package com.pririnor.payapp.common.secure;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CaptureBlockerViewModel.class
)
public final class CaptureBlockerViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CaptureBlockerViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CaptureBlockerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CaptureBlockerViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CaptureBlockerKeySetModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CaptureBlockerViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provideKeySetEnabled() {
      return true;
    }
  }
}
