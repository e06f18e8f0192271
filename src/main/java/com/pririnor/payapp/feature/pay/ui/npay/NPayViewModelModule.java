package com.pririnor.payapp.feature.pay.ui.npay;

import androidx.lifecycle.ViewModel;

import dk0.h_2;

import fk0.e_2;

import jl0.f_2;

/**
 * Pairs two bindings for NPayViewModel in Hilt's view-model map. One is a key entry whose provider
 * always returns true; the other exposes the instance as a ViewModel.
 */
@tk0.a_2(
    topLevelClass = NPayViewModel.class
)
public final class NPayViewModelModule {
  @h_2
  @e_2(hk0.b_2.class)
  public static final class NPayViewModelKeyModule {
    @dk0.i_2
    @jl0.d_2
    @f_2(NPayViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideNPayViewModelKey() {
      return true;
    }
  }

  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class NPayViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @f_2(NPayViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(NPayViewModel npayViewModel);
  }
}
