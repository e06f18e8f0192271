/*
 * Supplies an ApiRoutingSpec with no dependencies: get() calls provideCouponSpec, which delegates
 * to CouponRoutingSpec.INSTANCE.createRoutingSpec, and create() always returns the one shared
 * factory held by SingletonHolder.
 */
package app.coupon.di;

import apiroute2.ApiRoutingSpec;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponModule")
@ScopeMetadata("javax.inject.Singleton")
public final class CouponSpecFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideCouponSpec();
  }

  public static CouponSpecFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideCouponSpec() {
    return Preconditions.checkNotNullFromProvides(CouponRoutingSpec.INSTANCE.createRoutingSpec());
  }

  /**
   * INSTANCE is created when create() first reads it, and class initialization runs only once.
   */
  public static final class SingletonHolder {
    public static final CouponSpecFactory INSTANCE = new CouponSpecFactory();
  }
}
