/*
 * Builds CouponPendingTaskLocalDataSource objects from an AuthState and a DatabaseProvider, each
 * taken from its own provider at the moment get() runs. The static create mirrors the constructor.
 * The static newInstance holds the only constructor call, so get() and callers that already hold
 * both dependencies build the object the same way.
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
public final class CouponPendingTaskLocalDataSourceFactory implements Factory<CouponPendingTaskLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public CouponPendingTaskLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponPendingTaskLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static CouponPendingTaskLocalDataSourceFactory create(
      Provider<AuthState> authStateProvider, Provider<DatabaseProvider> databaseProvider) {
    return new CouponPendingTaskLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  public static CouponPendingTaskLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new CouponPendingTaskLocalDataSource(authState, databaseProvider);
  }
}
