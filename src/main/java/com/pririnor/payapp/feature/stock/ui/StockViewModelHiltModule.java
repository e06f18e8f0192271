package com.pririnor.payapp.feature.stock.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import fk0.e_2;

@tk0.a_2(
        topLevelClass = StockViewModel.class
)
public final class StockViewModelHiltModule {
  @dk0.h_2
  @e_2(hk0.b_2.class)
  public static final class StockViewModelKeySetModule {
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(StockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dk0.h_2
  @e_2(hk0.f_2.class)
  public abstract static class StockViewModelBindingModule {
    /**
     * Binds StockViewModel into the HiltViewModelMap as a ViewModel.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(StockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(StockViewModel vm);
  }
}
