/*
 * Builds MembershipLocalDataSource objects from an auth state and a database provider. Both are
 * drawn fresh from their providers on each get() call and passed to newInstance(), which calls the
 * constructor. The recorded scope name is not applied here, so get() returns a new data source
 * each time.
 */
package com.pririnor.payapp.feature.membership.core.data.local;

import auth.session2.AuthState;
import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipLocalDataSource_Factory implements Factory<MembershipLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  // Holds a Provider of DatabaseProvider. Its get() yields the DatabaseProvider that is handed to
  // the data source as its second argument.
  public final Provider<DatabaseProvider> databaseProvider;

  public MembershipLocalDataSource_Factory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MembershipLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static MembershipLocalDataSource_Factory create(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new MembershipLocalDataSource_Factory(authStateProvider, databaseProvider);
  }

  public static MembershipLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new MembershipLocalDataSource(authState, databaseProvider);
  }
}
