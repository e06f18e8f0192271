/*
 * Assembles a PayOverseasRepositoryImpl from seven dependencies. These are the auth state, the
 * auth session, a local and a remote PayDelegateSource, a local and a remote CommonPayDataSource,
 * and an overseas configuration downloader. The constructor stores one provider per dependency.
 * get reads all seven in constructor order and passes them through newInstance. Because two pairs
 * share a type, only the position in the argument list keeps local and remote apart.
 */
package com.pririnor.payapp.feature.pay.core.data;

import auth.session2.AuthState;
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.pay.data.CommonPayDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Local and Remote qualifiers are what let Dagger bind two different PayDelegateSource
 * implementations, and two CommonPayDataSource ones, to this one constructor. The binding for each
 * slot is chosen by its qualifier, not by its type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.pririnor.payapp.core.di.Local",
    "com.pririnor.payapp.core.di.Remote"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayOverseasRepositoryImpl_Factory implements Factory<PayOverseasRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  // Both this provider and the next have the type Provider<PayDelegateSource>. Swapping them in
  // the constructor, in create or in get would still compile, but the repository would then
  // receive the remote source as its local one.
  public final Provider<PayDelegateSource> payOverseasLocalDataSourceProvider;

  public final Provider<PayDelegateSource> payOverseasRemoteDataSourceProvider;

  // The same rule holds for this CommonPayDataSource pair: local comes first and remote second,
  // and the compiler cannot catch a swap.
  public final Provider<CommonPayDataSource> commonPayLocalDataSourceProvider;

  public final Provider<CommonPayDataSource> commonPayRemoteDataSourceProvider;

  public final Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloaderProvider;

  public PayOverseasRepositoryImpl_Factory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<PayDelegateSource> payOverseasLocalDataSourceProvider,
      Provider<PayDelegateSource> payOverseasRemoteDataSourceProvider,
      Provider<CommonPayDataSource> commonPayLocalDataSourceProvider,
      Provider<CommonPayDataSource> commonPayRemoteDataSourceProvider,
      Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloaderProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.payOverseasLocalDataSourceProvider = payOverseasLocalDataSourceProvider;
    this.payOverseasRemoteDataSourceProvider = payOverseasRemoteDataSourceProvider;
    this.commonPayLocalDataSourceProvider = commonPayLocalDataSourceProvider;
    this.commonPayRemoteDataSourceProvider = commonPayRemoteDataSourceProvider;
    this.overseasConfigurationsDownloaderProvider = overseasConfigurationsDownloaderProvider;
  }

  @Override
  public PayOverseasRepositoryImpl get() {
    // All seven providers are asked again on each call, in the exact parameter order of
    // newInstance. A new repository is returned each time, with no caching here.
    return newInstance(authStateProvider.get(), authSessionProvider.get(), payOverseasLocalDataSourceProvider.get(), payOverseasRemoteDataSourceProvider.get(), commonPayLocalDataSourceProvider.get(), commonPayRemoteDataSourceProvider.get(), overseasConfigurationsDownloaderProvider.get());
  }

  public static PayOverseasRepositoryImpl_Factory create(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<PayDelegateSource> payOverseasLocalDataSourceProvider,
      Provider<PayDelegateSource> payOverseasRemoteDataSourceProvider,
      Provider<CommonPayDataSource> commonPayLocalDataSourceProvider,
      Provider<CommonPayDataSource> commonPayRemoteDataSourceProvider,
      Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloaderProvider) {
    return new PayOverseasRepositoryImpl_Factory(authStateProvider, authSessionProvider, payOverseasLocalDataSourceProvider, payOverseasRemoteDataSourceProvider, commonPayLocalDataSourceProvider, commonPayRemoteDataSourceProvider, overseasConfigurationsDownloaderProvider);
  }

  // Keep the order of these parameters identical to the repository constructor. Two mix-ups,
  // between the PayDelegateSource pair or the CommonPayDataSource pair, would compile without
  // error.
  public static PayOverseasRepositoryImpl newInstance(AuthState authState,
      AuthSession authSession, PayDelegateSource payOverseasLocalDataSource,
      PayDelegateSource payOverseasRemoteDataSource,
      CommonPayDataSource commonPayLocalDataSource,
      CommonPayDataSource commonPayRemoteDataSource,
      OverseasConfigurationsDownloader overseasConfigurationsDownloader) {
    return new PayOverseasRepositoryImpl(authState, authSession, payOverseasLocalDataSource, payOverseasRemoteDataSource, commonPayLocalDataSource, commonPayRemoteDataSource, overseasConfigurationsDownloader);
  }
}
