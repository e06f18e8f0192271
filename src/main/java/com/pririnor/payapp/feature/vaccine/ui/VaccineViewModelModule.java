package com.pririnor.payapp.feature.vaccine.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(topLevelClass = VaccineViewModel.class)
public final class VaccineViewModelModule {
  /**
   * Binds VaccineViewModel into the map annotated HiltViewModelMap, keyed by its class.
   */
  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class VaccineViewModelBindingModule {
    @dk0.a_2
    @d_2
    @f_2(VaccineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindVaccineViewModel(VaccineViewModel vm);
  }

  @h_2
  @e_2(hk0.b_2.class)
  public static final class VaccineViewModelKeyModule {
    /**
     * Adds VaccineViewModel to the HiltViewModelMap key set. The returned true is the only value
     * ever given.
     */
    @i_2
    @d_2
    @f_2(VaccineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideVaccineViewModelKey() {
      return true;
    }
  }
}
