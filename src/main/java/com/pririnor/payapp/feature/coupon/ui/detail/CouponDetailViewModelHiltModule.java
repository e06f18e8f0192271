package com.pririnor.payapp.feature.coupon.ui.detail;

import androidx.lifecycle.t1_2;

import dk0.i_2;

@tk0.a_2(topLevelClass = CouponDetailViewModel.class)
public final class CouponDetailViewModelHiltModule {
  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class CouponDetailViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(CouponDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract t1_2 bindViewModel(CouponDetailViewModel vm);
  }

  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class CouponDetailViewModelEnabledModule {
    /**
     * Always returns true, so CouponDetailViewModelKeySet.isKeySetEnabled and its get() always
     * report true as well.
     */
    @i_2
    @jl0.d_2
    @jl0.f_2(CouponDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }
}
