/*
 * Assembles CouponRemoteDataSource objects from an AuthState and three API clients: a CouponApi, a
 * CouponBrandApi and a GiftPlayerApi. The constructor and create only store the four providers.
 * get() queries each provider once, in declaration order, and passes the results through
 * newInstance to the constructor. No instance is kept, so every get() builds a new data source.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote;

import auth.session2.AuthState;

import com.pririnor.payapp.feature.coupon.core.data.CouponApi;
import com.pririnor.payapp.feature.coupon.core.data.CouponBrandApi;
import com.pririnor.payapp.feature.coupon.core.data.GiftPlayerApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class CouponRemoteDataSourceFactory implements Factory<CouponRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<CouponApi> couponApiProvider;

  public final Provider<CouponBrandApi> couponBrandApiProvider;

  public final Provider<GiftPlayerApi> couponGiftApiProvider;

  public CouponRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider, Provider<CouponBrandApi> couponBrandApiProvider,
      Provider<GiftPlayerApi> couponGiftApiProvider) {
    this.authStateProvider = authStateProvider;
    this.couponApiProvider = couponApiProvider;
    this.couponBrandApiProvider = couponBrandApiProvider;
    this.couponGiftApiProvider = couponGiftApiProvider;
  }

  @Override
  public CouponRemoteDataSource get() {
    // The arguments are evaluated from left to right. For example, if couponBrandApiProvider
    // throws, authStateProvider and couponApiProvider have already been queried,
    // couponGiftApiProvider has not, and no data source is built.
    return newInstance(authStateProvider.get(), couponApiProvider.get(), couponBrandApiProvider.get(), couponGiftApiProvider.get());
  }

  public static CouponRemoteDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider, Provider<CouponBrandApi> couponBrandApiProvider,
      Provider<GiftPlayerApi> couponGiftApiProvider) {
    return new CouponRemoteDataSourceFactory(authStateProvider, couponApiProvider, couponBrandApiProvider, couponGiftApiProvider);
  }

  /**
   * The parameter order must match the constructor: auth state, coupon API, brand API, then gift
   * API. get() and both static methods rely on this one order.
   */
  public static CouponRemoteDataSource newInstance(AuthState authState, CouponApi couponApi,
      CouponBrandApi couponBrandApi, GiftPlayerApi couponGiftApi) {
    return new CouponRemoteDataSource(authState, couponApi, couponBrandApi, couponGiftApi);
  }
}
