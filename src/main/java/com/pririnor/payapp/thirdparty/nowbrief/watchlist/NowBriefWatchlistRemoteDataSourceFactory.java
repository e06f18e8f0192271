/*
 * Creates a NowBriefWatchlistRemoteDataSource for Dagger from a WatchlistApi and an AuthSession,
 * the same pairing NowBriefFxRemoteDataSourceFactory uses on the FX side. get() reads both
 * providers once and newInstance calls the constructor directly. The scope metadata is empty and
 * no instance is held in a field, so each call returns a new data source.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NowBriefWatchlistRemoteDataSourceFactory implements Factory<NowBriefWatchlistRemoteDataSource> {
  public final Provider<WatchlistApi> apiProvider;

  public final Provider<AuthSession> authSessionProvider;

  public NowBriefWatchlistRemoteDataSourceFactory(Provider<WatchlistApi> apiProvider,
      Provider<AuthSession> authSessionProvider) {
    this.apiProvider = apiProvider;
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public NowBriefWatchlistRemoteDataSource get() {
    return newInstance(apiProvider.get(), authSessionProvider.get());
  }

  public static NowBriefWatchlistRemoteDataSourceFactory create(
      Provider<WatchlistApi> apiProvider, Provider<AuthSession> authSessionProvider) {
    return new NowBriefWatchlistRemoteDataSourceFactory(apiProvider, authSessionProvider);
  }

  /**
   * Static and free of providers, so component code can construct the data source from resolved
   * values; the argument order matches the constructor.
   */
  public static NowBriefWatchlistRemoteDataSource newInstance(WatchlistApi api,
      AuthSession authSession) {
    return new NowBriefWatchlistRemoteDataSource(api, authSession);
  }
}
