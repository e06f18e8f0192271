package com.pririnor.payapp.feature.membership.ui.compose.main;

import androidx.lifecycle.ViewModel;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = n.class
)
public final class MembershipMainViewModelModule {
  /**
   * Puts n in the key set; provideEnabled() always returns true.
   */
  @h_2
  @e_2(hk0.b_2.class)
  public static final class MembershipMainViewModelKeySetModule {
    @i_2
    @f_2(com.pririnor.payapp.feature.membership.ui.compose.main.n.class)
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  /**
   * Binds n into HiltViewModelMap as a ViewModel, keyed by its class.
   */
  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class MembershipMainViewModelBindsModule {
    @dk0.a_2
    @f_2(com.pririnor.payapp.feature.membership.ui.compose.main.n.class)
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        n vm);
  }
}
