package com.pririnor.payapp.feature.coupon.ui.detail;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Provides whether {@link CouponDetailViewModel} is in the view model key set.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@e_2
@v_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w_2
public final class CouponDetailViewModelKeySet implements h_2<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of isKeySetEnabled, which is always true.
    return isKeySetEnabled();
  }

  public static boolean isKeySetEnabled() {
    return CouponDetailViewModelHiltModule.CouponDetailViewModelEnabledModule.provideEnabled();
  }

  // Returns one shared instance. The JVM initialises the nested holder class lazily and
  // thread-safely on the first call.
  public static CouponDetailViewModelKeySet getInstance() {
    return CouponDetailViewModelKeySetHolder.INSTANCE;
  }

  public static final class CouponDetailViewModelKeySetHolder {
    public static final CouponDetailViewModelKeySet INSTANCE = new CouponDetailViewModelKeySet();
  }
}
