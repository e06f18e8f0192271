/*
 * Dagger factory that builds RealEstateRepositoryImpl from an auth state, an auth session and a
 * RealEstateRepository source. get() reads each provider once and passes the three values to
 * newInstance in constructor order. create and newInstance are the static entry points that
 * generated component code calls. The scope metadata names the data-layer scope, so any reuse of
 * the built repository is handled by the component, not by this factory.
 */
package com.pririnor.payapp.feature.realestate.core.data;

import com.pririnor.payapp.core.auth.AuthSession;

import auth.session2.AuthState;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Remote qualifier belongs to the RealEstateRepository dependency. The repository therefore
 * gets the Remote-bound source, not any other RealEstateRepository binding.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RealEstateRepositoryImplFactory implements Factory<RealEstateRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Delegate source handed to the repository as its third constructor argument.
   */
  public final Provider<RealEstateRepository> remoteDataSourceProvider;

  public RealEstateRepositoryImplFactory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<RealEstateRepository> remoteDataSourceProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Builds a new repository on every call; this class keeps no instance.
   */
  @Override
  public RealEstateRepositoryImpl get() {
    return newInstance(authStateProvider.get(), authSessionProvider.get(), remoteDataSourceProvider.get());
  }

  public static RealEstateRepositoryImplFactory create(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<RealEstateRepository> remoteDataSourceProvider) {
    return new RealEstateRepositoryImplFactory(authStateProvider, authSessionProvider, remoteDataSourceProvider);
  }

  public static RealEstateRepositoryImpl newInstance(AuthState authState, AuthSession authSession,
      RealEstateRepository remoteDataSource) {
    return new RealEstateRepositoryImpl(authState, authSession, remoteDataSource);
  }
}
