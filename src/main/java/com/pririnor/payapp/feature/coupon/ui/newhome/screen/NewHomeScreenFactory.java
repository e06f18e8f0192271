/*
 * Supplies CouponMainScreen objects: get() and newInstance() each construct a fresh screen with no
 * dependencies, while create() hands out the single factory kept in InstanceHolder, built when
 * that holder class first initializes.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewHomeScreenFactory implements Factory<CouponMainScreen> {
  @Override
  public CouponMainScreen get() {
    return newInstance();
  }

  public static NewHomeScreenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponMainScreen newInstance() {
    return new CouponMainScreen();
  }

  public static final class InstanceHolder {
    public static final NewHomeScreenFactory INSTANCE = new NewHomeScreenFactory();
  }
}
