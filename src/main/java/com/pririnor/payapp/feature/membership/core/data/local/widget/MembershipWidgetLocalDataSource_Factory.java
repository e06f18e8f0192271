/*
 * Builds MembershipWidgetLocalDataSource objects from an auth state and a database provider. Each
 * get() call reads both providers in that order and passes the values to newInstance(), which
 * calls the constructor, so a new data source results every time.
 */
package com.pririnor.payapp.feature.membership.core.data.local.widget;

import auth.session2.AuthState;
import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipWidgetLocalDataSource_Factory implements Factory<MembershipWidgetLocalDataSource> {
  public final Provider<AuthState> authStateProvider;

  // Provider of the DatabaseProvider itself. Its get() result is passed to the data source as the
  // second constructor argument.
  public final Provider<DatabaseProvider> databaseProvider;

  public MembershipWidgetLocalDataSource_Factory(Provider<AuthState> authStateProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.authStateProvider = authStateProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MembershipWidgetLocalDataSource get() {
    return newInstance(authStateProvider.get(), databaseProvider.get());
  }

  public static MembershipWidgetLocalDataSource_Factory create(
      Provider<AuthState> authStateProvider, Provider<DatabaseProvider> databaseProvider) {
    return new MembershipWidgetLocalDataSource_Factory(authStateProvider, databaseProvider);
  }

  // Usable without providers. The argument order, auth state then database provider, must match
  // the constructor.
  public static MembershipWidgetLocalDataSource newInstance(AuthState authState,
      DatabaseProvider databaseProvider) {
    return new MembershipWidgetLocalDataSource(authState, databaseProvider);
  }
}
