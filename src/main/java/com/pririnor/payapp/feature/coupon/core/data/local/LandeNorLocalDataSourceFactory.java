/*
 * Creates LandeNorLocalDataSource objects from an AuthState and a DatabaseProvider. The two
 * providers are stored at construction and queried only inside get(), auth state first and then
 * the database provider. The results pass through newInstance to the constructor, and create is
 * the static route to the same factory.
 */
package com.pririnor.payapp.feature.coupon.core.data.local;

import auth.session2.AuthState;

import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * DataLayerScope appears only as metadata. This class never stores a
 * LandeNorLocalDataSource between calls.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class LandeNorLocalDataSourceFactory implements Factory<LandeNorLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  public LandeNorLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LandeNorLocalDataSource get() {
    // Both providers are queried on every call, so a change in what authStateProvider returns
    // reaches the next instance built here. If either provider throws, the exception propagates
    // and no data source is built.
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static LandeNorLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new LandeNorLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  public static LandeNorLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new LandeNorLocalDataSource(authState, databaseProvider);
  }
}
