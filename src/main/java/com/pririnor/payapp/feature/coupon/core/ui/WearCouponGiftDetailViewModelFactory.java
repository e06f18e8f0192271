package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearCouponGiftDetailViewModelFactory implements Factory<WearCouponGiftDetailViewModel> {
  @Override
  public WearCouponGiftDetailViewModel get() {
    return newInstance();
  }

  /**
   * With no dependencies, one shared factory is enough. create() never allocates, yet get() still
   * returns a new view model on each call.
   */
  public static WearCouponGiftDetailViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WearCouponGiftDetailViewModel newInstance() {
    return new WearCouponGiftDetailViewModel();
  }

  public static final class InstanceHolder {
    public static final WearCouponGiftDetailViewModelFactory INSTANCE = new WearCouponGiftDetailViewModelFactory();
  }
}
