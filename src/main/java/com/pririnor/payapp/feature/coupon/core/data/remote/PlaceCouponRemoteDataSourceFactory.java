/*
 * Creates PlaceCouponRemoteDataSource objects for the dependency graph from an AuthState and a
 * CouponApi. create and the constructor store the two providers. get() fetches one value from each
 * and passes them through newInstance to the constructor. The DataLayerScope string is only
 * metadata here, because this class holds no built instance.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote;

import auth.session2.AuthState;

import com.pririnor.payapp.feature.coupon.core.data.CouponApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class PlaceCouponRemoteDataSourceFactory implements Factory<PlaceCouponRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<CouponApi> couponApiProvider;

  public PlaceCouponRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    this.authStateProvider = authStateProvider;
    this.couponApiProvider = couponApiProvider;
  }

  @Override
  public PlaceCouponRemoteDataSource get() {
    // If authStateProvider throws, couponApiProvider is never queried and no data source is
    // created.
    return newInstance(authStateProvider.get(), couponApiProvider.get());
  }

  public static PlaceCouponRemoteDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    return new PlaceCouponRemoteDataSourceFactory(authStateProvider, couponApiProvider);
  }

  public static PlaceCouponRemoteDataSource newInstance(AuthState authState, CouponApi couponApi) {
    return new PlaceCouponRemoteDataSource(authState, couponApi);
  }
}
