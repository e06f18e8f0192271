/*
 * Builds CouponWidgetLocalDataSource objects from an AuthState and a DatabaseProvider, but with
 * scope metadata that names no scope. get() resolves both providers at call time and passes the
 * values through newInstance. Each call therefore yields a new data source.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget;

import auth.session2.AuthState;

import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponWidgetLocalDataSourceFactory implements Factory<CouponWidgetLocalDataSource> {
  /**
   * Queried before databaseProvider on each get(), because Java evaluates call arguments from left
   * to right.
   */
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  public CouponWidgetLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponWidgetLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static CouponWidgetLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new CouponWidgetLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  public static CouponWidgetLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new CouponWidgetLocalDataSource(authState, databaseProvider);
  }
}
