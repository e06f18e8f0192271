package com.pririnor.payapp.feature.pay.core.data.mst;

import auth.session2.AuthState;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.core.data.PayDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Remote qualifier appears on the injected dependencies of
 * MstRepositoryImpl.
 */
@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@DaggerGenerated
public final class MstRepositoryImplFactory implements Factory<MstRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<MstDataSource> mstDataSourceProvider;

  /**
   * This field is typed as the PayDataSource interface, so whichever binding Dagger supplies for
   * it reaches the repository as the fourth argument.
   */
  public final Provider<PayDataSource> payRemoteDataSourceProvider;

  public MstRepositoryImplFactory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider, Provider<MstDataSource> mstDataSourceProvider,
      Provider<PayDataSource> payRemoteDataSourceProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.mstDataSourceProvider = mstDataSourceProvider;
    this.payRemoteDataSourceProvider = payRemoteDataSourceProvider;
  }

  /**
   * Nothing is cached here: every call asks all four providers again and creates a new repository.
   */
  @Override
  public MstRepositoryImpl get() {
    return newInstance(authStateProvider.get(), authSessionProvider.get(), mstDataSourceProvider.get(), payRemoteDataSourceProvider.get());
  }

  public static MstRepositoryImplFactory create(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider, Provider<MstDataSource> mstDataSourceProvider,
      Provider<PayDataSource> payRemoteDataSourceProvider) {
    return new MstRepositoryImplFactory(authStateProvider, authSessionProvider, mstDataSourceProvider, payRemoteDataSourceProvider);
  }

  public static MstRepositoryImpl newInstance(AuthState authState, AuthSession authSession,
      MstDataSource mstDataSource, PayDataSource payRemoteDataSource) {
    return new MstRepositoryImpl(authState, authSession, mstDataSource, payRemoteDataSource);
  }
}
