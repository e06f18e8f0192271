/*
 * Produces PlaceCouponLocalDataSource objects from an AuthState and a DatabaseProvider. Within
 * this class, only get() queries the providers: it fetches both values, then newInstance calls the
 * constructor with them. The DataLayerScope named in the metadata is not applied by this class,
 * which keeps no built instance.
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
public final class PlaceCouponLocalDataSourceFactory implements Factory<PlaceCouponLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<DatabaseProvider> databaseProvider;

  public PlaceCouponLocalDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaceCouponLocalDataSource get() {
    // If either provider throws, the exception propagates and nothing is built. A failure from
    // databaseProvider comes after authStateProvider has already been queried.
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static PlaceCouponLocalDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new PlaceCouponLocalDataSourceFactory(authStateProvider, databaseProvider);
  }

  public static PlaceCouponLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new PlaceCouponLocalDataSource(authState, databaseProvider);
  }
}
