package com.pririnor.payapp.feature.wallet.ui.velsatro;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = VelsaTroViewModel.class
)
public final class VelsaTroViewModelHiltModule {
  // Marks VelsaTroViewModel as present in the view model key set.
  @dk0.h_2
  @e_2(hk0.b_2.class)
  public static final class ProvidesViewModelModule {
    /**
     * Always returns true, and VelsaTroViewModelKeySetProvider forwards this value unchanged.
     */
    @dk0.i_2
    @d_2
    @f_2(VelsaTroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  // Binds VelsaTroViewModel into the view model map.
  @dk0.h_2
  @e_2(hk0.f_2.class)
  public abstract static class BindsViewModelModule {
    /**
     * Abstract binding: the VelsaTroViewModel instance itself is exposed as a ViewModel, so no
     * wrapping is done.
     */
    @dk0.a_2
    @d_2
    @f_2(VelsaTroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VelsaTroViewModel viewModel);
  }
}
