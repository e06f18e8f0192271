package com.pririnor.payapp.feature.membership.ui.compose.detail;

import androidx.lifecycle.ViewModel;

import dk0.h_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = MembershipDetailViewModel.class
)
public final class MembershipDetailViewModelModule {
  /**
   * Puts MembershipDetailViewModel in the key set; provideEnabled() always returns true.
   */
  @h_2
  @e_2(hk0.b_2.class)
  public static final class MembershipDetailViewModelKeySetModule {
    @dk0.i_2
    @f_2(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class)
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class MembershipDetailViewModelBindsModule {
    /**
     * Binds MembershipDetailViewModel into HiltViewModelMap as a ViewModel, keyed by its class.
     */
    @dk0.a_2
    @f_2(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class)
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        MembershipDetailViewModel vm);
  }
}
