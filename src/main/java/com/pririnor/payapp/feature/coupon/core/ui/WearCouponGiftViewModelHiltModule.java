package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.t1_2;

@tk0.a_2(topLevelClass = WearCouponGiftViewModel.class)
public final class WearCouponGiftViewModelHiltModule {
  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class WearCouponGiftViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(WearCouponGiftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract t1_2 bindViewModel(WearCouponGiftViewModel vm);
  }

  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class WearCouponGiftViewModelEnabledModule {
    /**
     * Always returns true, so WearCouponGiftViewModelKeySet.isKeySetEnabled and its get() always
     * report true as well.
     */
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(WearCouponGiftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }
}
