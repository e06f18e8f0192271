package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(topLevelClass = WearCouponGiftDetailViewModel.class)
public final class WearCouponGiftDetailViewModelModule {
  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class WearCouponGiftDetailViewModelKeySetModule {
    /**
     * Returning true adds WearCouponGiftDetailViewModel's key to the Hilt key set, so the view
     * model map may create it on request.
     */
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(WearCouponGiftDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class WearCouponGiftDetailViewModelBindsModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(WearCouponGiftDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(WearCouponGiftDetailViewModel vm);
  }
}
