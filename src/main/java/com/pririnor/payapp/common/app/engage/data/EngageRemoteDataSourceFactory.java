/*
 * Builds EngageRemoteDataSource instances for dependency injection. Each get() pulls an EngageApi
 * from the held provider and hands it to newInstance, so every call yields a fresh data source
 * unless the provider or the component shares one.
 */
package com.pririnor.payapp.common.app.engage.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngageRemoteDataSourceFactory implements Factory<EngageRemoteDataSource> {
  public final Provider<EngageApi> engageApiProvider;

  public EngageRemoteDataSourceFactory(Provider<EngageApi> engageApiProvider) {
    this.engageApiProvider = engageApiProvider;
  }

  @Override
  public EngageRemoteDataSource get() {
    // The provider is resolved on each call, not at construction, so the first lookup happens
    // here.
    return newInstance(engageApiProvider.get());
  }

  public static EngageRemoteDataSourceFactory create(
      Provider<EngageApi> engageApiProvider) {
    return new EngageRemoteDataSourceFactory(engageApiProvider);
  }

  public static EngageRemoteDataSource newInstance(EngageApi engageApi) {
    return new EngageRemoteDataSource(engageApi);
  }
}
