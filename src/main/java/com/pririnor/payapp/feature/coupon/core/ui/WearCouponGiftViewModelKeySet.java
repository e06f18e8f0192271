/*
 * Exposes the key-set entry for WearCouponGiftViewModel as a Boolean factory: get() and
 * isKeySetEnabled both return whatever the enabled module's provideEnabled returns, which is true.
 */
package com.pririnor.payapp.feature.coupon.core.ui;

/**
 * Provides whether {@link WearCouponGiftViewModel} is in the view model key set.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class WearCouponGiftViewModelKeySet implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static boolean isKeySetEnabled() {
    return WearCouponGiftViewModelHiltModule.WearCouponGiftViewModelEnabledModule.provideEnabled();
  }

  public static WearCouponGiftViewModelKeySet getInstance() {
    return WearCouponGiftViewModelKeySetHolder.INSTANCE;
  }

  // Holder-class idiom: INSTANCE is created once, when this nested class is first initialized on
  // the first getInstance call, and every later call returns that same object.
  public static final class WearCouponGiftViewModelKeySetHolder {
    public static final WearCouponGiftViewModelKeySet INSTANCE = new WearCouponGiftViewModelKeySet();
  }
}
