/*
 * Produces OnSiteCouponRemoteDataSource objects from an AuthState and a CouponApi. Both providers
 * are held from construction and queried only in get(), auth state first. The values are then
 * handed to newInstance, which makes the only constructor call. Nothing is cached, so each get()
 * returns a new data source.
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
public final class OnSiteCouponRemoteDataSourceFactory implements Factory<OnSiteCouponRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<CouponApi> couponApiProvider;

  public OnSiteCouponRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    this.authStateProvider = authStateProvider;
    this.couponApiProvider = couponApiProvider;
  }

  @Override
  public OnSiteCouponRemoteDataSource get() {
    return newInstance(authStateProvider.get(), couponApiProvider.get());
  }

  public static OnSiteCouponRemoteDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    return new OnSiteCouponRemoteDataSourceFactory(authStateProvider, couponApiProvider);
  }

  /**
   * Static, so the data source can be built from values already in hand. The argument order
   * matches the constructor's order.
   */
  public static OnSiteCouponRemoteDataSource newInstance(AuthState authState, CouponApi couponApi) {
    return new OnSiteCouponRemoteDataSource(authState, couponApi);
  }
}
