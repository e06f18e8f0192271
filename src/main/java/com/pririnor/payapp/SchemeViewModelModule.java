package com.pririnor.payapp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

@tk0.a_2(topLevelClass = SchemeViewModel.class)
public final class SchemeViewModelModule {
  @h_2
  @fk0.e_2({hk0.f_2.class})
  public abstract static class SchemeViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(SchemeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SchemeViewModel model);
  }

  @h_2
  @fk0.e_2({hk0.b_2.class})
  public static final class SchemeViewModelFlagModule {
    @i_2
    @jl0.d_2
    @jl0.f_2(SchemeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      return true;
    }
  }
}
