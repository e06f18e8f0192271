/*
 * Builds MembershipWidgetRepositoryImpl objects from four providers: an auth state, an auth
 * session, a widget data source and the application context. get() reads each provider once per
 * call and passes the values to newInstance(), which calls the constructor, so every call yields a
 * new repository.
 */
package com.pririnor.payapp.feature.membership.core.data;

import android.content.Context;

import auth.session2.AuthState;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipWidgetRepositoryImpl_Factory implements Factory<MembershipWidgetRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<MembershipWidgetDataSource> membershipWidgetDataSourceProvider;

  // The context comes last here, unlike the repository factory above, where it is first. Arguments
  // are positional, so this order must match the repository constructor.
  public final Provider<Context> contextProvider;

  public MembershipWidgetRepositoryImpl_Factory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<MembershipWidgetDataSource> membershipWidgetDataSourceProvider,
      Provider<Context> contextProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.membershipWidgetDataSourceProvider = membershipWidgetDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MembershipWidgetRepositoryImpl get() {
    // Provider values are taken in field order, with one get() each, on every call.
    return newInstance(authStateProvider.get(), authSessionProvider.get(), membershipWidgetDataSourceProvider.get(), contextProvider.get());
  }

  public static MembershipWidgetRepositoryImpl_Factory create(
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider,
      Provider<MembershipWidgetDataSource> membershipWidgetDataSourceProvider,
      Provider<Context> contextProvider) {
    return new MembershipWidgetRepositoryImpl_Factory(authStateProvider, authSessionProvider, membershipWidgetDataSourceProvider, contextProvider);
  }

  public static MembershipWidgetRepositoryImpl newInstance(AuthState authState,
      AuthSession authSession, MembershipWidgetDataSource membershipWidgetDataSource,
      Context context) {
    // Can be used directly with values already at hand, in the same argument order as the
    // providers in create().
    return new MembershipWidgetRepositoryImpl(authState, authSession, membershipWidgetDataSource, context);
  }
}
