/*
 * Builds MemberRemoteDataSource from an AuthState and a MemberApi. get() reads both stored
 * providers and forwards the values through newInstance() to the constructor. create() wraps the
 * providers in a new factory. DataLayerScope is recorded only as metadata, so this factory builds
 * a new data source on every get().
 */
package com.pririnor.payapp.common.member.data.remote;

import auth.session2.AuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class MemberRemoteDataSourceFactory implements Factory<MemberRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<MemberApi> memberApiProvider;

  public MemberRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<MemberApi> memberApiProvider) {
    this.authStateProvider = authStateProvider;
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public MemberRemoteDataSource get() {
    // The AuthState is fetched on each call, so each data source receives the provider's current
    // value.
    return newInstance(authStateProvider.get(), memberApiProvider.get());
  }

  public static MemberRemoteDataSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<MemberApi> memberApiProvider) {
    return new MemberRemoteDataSourceFactory(authStateProvider, memberApiProvider);
  }

  public static MemberRemoteDataSource newInstance(AuthState authState, MemberApi memberApi) {
    return new MemberRemoteDataSource(authState, memberApi);
  }
}
