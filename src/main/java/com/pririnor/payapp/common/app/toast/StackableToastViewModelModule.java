package com.pririnor.payapp.common.app.toast;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = StackableToastViewModel.class
)
public final class StackableToastViewModelModule {

  @dk0.h_2
  @e_2(hk0.b_2.class)
  public static final class StackableToastViewModelKeySetModule {

    /**
     * Being listed in the Hilt view model key set is what lets the Hilt factory create this class.
     * The boolean itself is always true.
     */
    @dk0.i_2
    @d_2
    @f_2(StackableToastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @e_2(hk0.f_2.class)
  public abstract static class StackableToastViewModelBindingModule {

    /**
     * Maps the concrete view model to ViewModel under its class key. The key must match the one in
     * the key set above.
     */
    @dk0.a_2
    @d_2
    @f_2(StackableToastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        StackableToastViewModel viewModel);
  }
}
