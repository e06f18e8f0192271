package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(topLevelClass = WearCouponViewModel.class)
public final class WearCouponViewModelModule {
  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class WearCouponViewModelKeySetModule {
    /**
     * Returning true puts WearCouponViewModel's key in the Hilt key set, which gates its creation
     * through the view model map.
     */
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(WearCouponViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class WearCouponViewModelBindsModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(WearCouponViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(WearCouponViewModel vm);
  }
}
