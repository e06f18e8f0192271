package com.pririnor.payapp.feature.remit.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(
        topLevelClass = NGenRemitViewModel.class
)
public final class NGenRemitHiltModule {
  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class NGenRemitViewModelKeySetModule {
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(NGenRemitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class NGenRemitViewModelBindingModule {
    /**
     * Registers NGenRemitViewModel in the HiltViewModelMap under the ViewModel type.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(NGenRemitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NGenRemitViewModel vm);
  }
}
