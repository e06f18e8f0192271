package com.pririnor.payapp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

@tk0.a_2(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
  @h_2
  @fk0.e_2({hk0.f_2.class})
  public abstract static class MainViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel model);
  }

  @h_2
  @fk0.e_2({hk0.b_2.class})
  public static final class MainViewModelFlagModule {
    @i_2
    @jl0.d_2
    @jl0.f_2(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      return true;
    }
  }
}
