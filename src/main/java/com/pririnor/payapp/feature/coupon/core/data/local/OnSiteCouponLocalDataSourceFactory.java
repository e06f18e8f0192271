/*
 * Hands out OnSiteCouponLocalDataSource objects built from an AuthState and a DatabaseProvider.
 * The constructor and create only record the two providers. get() pulls one value from each, in
 * that order, and routes them through newInstance, which holds the only constructor call.
 */
package com.pririnor.payapp.feature.coupon.core.data.local;

import auth.session2.AuthState;

import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class OnSiteCouponLocalDataSourceFactory implements Factory<OnSiteCouponLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  /**
   * No dependency is resolved here, so building the factory does not query either provider.
   */
  public OnSiteCouponLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnSiteCouponLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static OnSiteCouponLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new OnSiteCouponLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  /**
   * Static, so code that already holds an AuthState and a DatabaseProvider can build the data
   * source without wrapping them in providers.
   */
  public static OnSiteCouponLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new OnSiteCouponLocalDataSource(authState, databaseProvider);
  }
}
