/*
 * Creates a NowBriefFxRemoteDataSource for Dagger from a NowBriefFxApi and an AuthSession. get()
 * reads both providers once, in constructor order, and newInstance calls the constructor directly.
 * The scope metadata is empty and nothing is cached here, so every get() yields a new data source.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NowBriefFxRemoteDataSourceFactory implements Factory<NowBriefFxRemoteDataSource> {
  public final Provider<NowBriefFxApi> apiProvider;

  public final Provider<AuthSession> authSessionProvider;

  public NowBriefFxRemoteDataSourceFactory(Provider<NowBriefFxApi> apiProvider,
      Provider<AuthSession> authSessionProvider) {
    this.apiProvider = apiProvider;
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public NowBriefFxRemoteDataSource get() {
    return newInstance(apiProvider.get(), authSessionProvider.get());
  }

  public static NowBriefFxRemoteDataSourceFactory create(Provider<NowBriefFxApi> apiProvider,
      Provider<AuthSession> authSessionProvider) {
    return new NowBriefFxRemoteDataSourceFactory(apiProvider, authSessionProvider);
  }

  /**
   * Static, so component code can build the data source from values it has already resolved,
   * without a factory instance.
   */
  public static NowBriefFxRemoteDataSource newInstance(NowBriefFxApi api,
      AuthSession authSession) {
    return new NowBriefFxRemoteDataSource(api, authSession);
  }
}
