/*
 * Builds MemberRepositoryImpl from an AuthState, an AuthSession and a MemberAgreementSource. The
 * constructor stores a provider for each of the three. get() reads each provider once, and
 * newInstance() passes the values to the repository constructor in that order. The class carries
 * DataLayerScope and the Remote qualifier as metadata, yet get() keeps no instance and creates a
 * repository on every call.
 */
package com.pririnor.payapp.common.member.data;

import auth.session2.AuthState;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata(
    "com.pririnor.payapp.core.di.Remote"
)
@DaggerGenerated
public final class MemberRepositoryImplFactory implements Factory<MemberRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<MemberAgreementSource> remoteDataSourceProvider;

  public MemberRepositoryImplFactory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<MemberAgreementSource> remoteDataSourceProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MemberRepositoryImpl get() {
    // The three providers are read in order on each call. An exception from any of them propagates
    // out of get() before a repository is created.
    return newInstance(authStateProvider.get(), authSessionProvider.get(), remoteDataSourceProvider.get());
  }

  public static MemberRepositoryImplFactory create(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<MemberAgreementSource> remoteDataSourceProvider) {
    return new MemberRepositoryImplFactory(authStateProvider, authSessionProvider, remoteDataSourceProvider);
  }

  public static MemberRepositoryImpl newInstance(AuthState authState, AuthSession authSession,
      MemberAgreementSource remoteDataSource) {
    return new MemberRepositoryImpl(authState, authSession, remoteDataSource);
  }
}
