package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(topLevelClass = CouponGiftViewModel.class)
public final class CouponGiftViewModelModule {
  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class CouponGiftViewModelKeySetModule {
    /**
     * Returning true adds CouponGiftViewModel's key to the Hilt key set, so the view model map may
     * create it.
     */
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(CouponGiftViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class CouponGiftViewModelBindsModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(CouponGiftViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CouponGiftViewModel vm);
  }
}
