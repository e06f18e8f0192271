package com.pririnor.payapp.common.secure;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.i_2;

@tk0.a_2(
    topLevelClass = CaptureBlockerViewModel.class
)
public final class CaptureBlockerViewModelModule {
  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class CaptureBlockerViewModelBindingModule {
    /**
     * This binds CaptureBlockerViewModel as a ViewModel in the Hilt view model map, keyed by its
     * class.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(CaptureBlockerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CaptureBlockerViewModel viewModel);
  }

  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class CaptureBlockerKeySetModule {
    /**
     * The value is always true. The class key is what registers the view model.
     */
    @jl0.d_2
    @jl0.f_2(CaptureBlockerViewModel.class)
    @HiltViewModelMap.KeySet
    @i_2
    public static boolean provideKeySetEnabled() {
      return true;
    }
  }
}
