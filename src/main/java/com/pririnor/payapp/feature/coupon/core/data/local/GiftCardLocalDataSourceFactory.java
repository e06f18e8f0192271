/*
 * Provides GiftCardLocalDataSource instances that pair the current AuthState with a
 * DatabaseProvider. get() resolves both providers and delegates to newInstance. The providers
 * decide whether the two dependencies are shared or fresh, and this class adds no caching of its
 * own.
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
public final class GiftCardLocalDataSourceFactory implements Factory<GiftCardLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  public GiftCardLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GiftCardLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static GiftCardLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new GiftCardLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand. The arguments reach the
   * constructor unchanged, with no null check here.
   */
  public static GiftCardLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new GiftCardLocalDataSource(authState, databaseProvider);
  }
}
