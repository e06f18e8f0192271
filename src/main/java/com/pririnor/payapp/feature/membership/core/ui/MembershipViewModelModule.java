package com.pririnor.payapp.feature.membership.core.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(topLevelClass = MembershipViewModel.class)
public final class MembershipViewModelModule {
  /**
   * Adds the view model's key to the key set. The returned true is only a marker value.
   */
  @h_2
  @e_2(hk0.b_2.class)
  public static final class MembershipViewModelKeyModule {
    @dk0.i_2
    @d_2
    @f_2(MembershipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }

  /**
   * Binds the view model into the map keyed by its class. The method is abstract and is never
   * called directly.
   */
  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class MembershipViewModelBindsModule {
    @dk0.a_2
    @d_2
    @f_2(MembershipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(MembershipViewModel viewModel);
  }
}
