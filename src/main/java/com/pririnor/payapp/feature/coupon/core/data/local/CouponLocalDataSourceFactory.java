/*
 * Supplies CouponLocalDataSource objects to the dependency graph by taking an AuthState and a
 * DatabaseProvider from two providers and passing them to the constructor. create and the
 * constructor only store the providers, and nothing is resolved until get(), which calls
 * newInstance. This class keeps no instance, so each get() call builds a new data source.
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
public final class CouponLocalDataSourceFactory implements Factory<CouponLocalDataSource> {
  /**
   * Queried once per get() call, before databaseProvider, because Java evaluates the call
   * arguments from left to right.
   */
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  public CouponLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static CouponLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new CouponLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  public static CouponLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new CouponLocalDataSource(authState, databaseProvider);
  }
}
