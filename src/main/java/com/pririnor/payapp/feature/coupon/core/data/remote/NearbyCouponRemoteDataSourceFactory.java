/*
 * Builds NearbyCouponRemoteDataSource objects around a NearbyCouponService taken from one
 * provider. The constructor and create only store that provider. get() queries it and passes the
 * service through newInstance to the constructor, without caching the result.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote;

import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class NearbyCouponRemoteDataSourceFactory implements Factory<NearbyCouponRemoteDataSource> {
  public final Provider<NearbyCouponService> nearbyCouponApiProvider;

  /**
   * A null provider is stored without complaint and fails with a NullPointerException at the first
   * get().
   */
  public NearbyCouponRemoteDataSourceFactory(Provider<NearbyCouponService> nearbyCouponApiProvider) {
    this.nearbyCouponApiProvider = nearbyCouponApiProvider;
  }

  @Override
  public NearbyCouponRemoteDataSource get() {
    return newInstance(nearbyCouponApiProvider.get());
  }

  public static NearbyCouponRemoteDataSourceFactory create(
      Provider<NearbyCouponService> nearbyCouponApiProvider) {
    return new NearbyCouponRemoteDataSourceFactory(nearbyCouponApiProvider);
  }

  public static NearbyCouponRemoteDataSource newInstance(NearbyCouponService nearbyCouponApi) {
    return new NearbyCouponRemoteDataSource(nearbyCouponApi);
  }
}
