/*
 * Wraps the key-set entry for CouponDetailViewModel as a Boolean factory. get() boxes the result
 * of isKeySetEnabled, which forwards to the enabled module's provideEnabled and so always yields
 * true.
 */
package com.pririnor.payapp.feature.coupon.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CouponDetailViewModelKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static boolean isKeySetEnabled() {
    return CouponDetailViewModelHiltModule.CouponDetailViewModelEnabledModule.provideEnabled();
  }

  public static CouponDetailViewModelKeySet getInstance() {
    return CouponDetailViewModelKeySetHolder.INSTANCE;
  }

  // The single shared INSTANCE is built when this nested class is first initialized, which happens
  // on the first getInstance call; after that every call returns the same object.
  public static final class CouponDetailViewModelKeySetHolder {
    public static final CouponDetailViewModelKeySet INSTANCE = new CouponDetailViewModelKeySet();
  }
}
