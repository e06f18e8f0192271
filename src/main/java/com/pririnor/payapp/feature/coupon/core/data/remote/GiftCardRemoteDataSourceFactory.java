/*
 * Provides GiftCardRemoteDataSource objects built from an AuthState and a CouponApi. The
 * constructor and create only keep the two providers. get() resolves them, auth state first, and
 * newInstance makes the only constructor call. No instance is kept between calls.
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
public final class GiftCardRemoteDataSourceFactory implements Factory<GiftCardRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<CouponApi> couponApiProvider;

  public GiftCardRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    this.authStateProvider = authStateProvider;
    this.couponApiProvider = couponApiProvider;
  }

  @Override
  public GiftCardRemoteDataSource get() {
    return newInstance(authStateProvider.get(), couponApiProvider.get());
  }

  public static GiftCardRemoteDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<CouponApi> couponApiProvider) {
    return new GiftCardRemoteDataSourceFactory(authStateProvider, couponApiProvider);
  }

  /**
   * Callers that already hold both dependencies can build the data source here without providers.
   * The arguments go to the constructor unchanged and unchecked.
   */
  public static GiftCardRemoteDataSource newInstance(AuthState authState, CouponApi couponApi) {
    return new GiftCardRemoteDataSource(authState, couponApi);
  }
}
