/*
 * Builds EngageRepositoryImpl for dependency injection by combining an EngageRemoteDataSource and
 * a DevSettingProvider, each drawn from its own provider when get() runs. The constructor and
 * create() only store the providers, so nothing is resolved before the first get(). newInstance
 * lets callers wire the two dependencies directly.
 */
package com.pririnor.payapp.common.app.engage.data;

import app.devsettings.DevSettingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngageRepositoryImplFactory implements Factory<EngageRepositoryImpl> {
  public final Provider<EngageRemoteDataSource> remoteDataSourceProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public EngageRepositoryImplFactory(Provider<EngageRemoteDataSource> remoteDataSourceProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public EngageRepositoryImpl get() {
    // Both providers are queried on every call, remote data source first and dev settings second,
    // and no result is cached by this factory.
    return newInstance(remoteDataSourceProvider.get(), devSettingProvider.get());
  }

  public static EngageRepositoryImplFactory create(
      Provider<EngageRemoteDataSource> remoteDataSourceProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new EngageRepositoryImplFactory(remoteDataSourceProvider, devSettingProvider);
  }

  public static EngageRepositoryImpl newInstance(EngageRemoteDataSource remoteDataSource,
      DevSettingProvider devSettingProvider) {
    return new EngageRepositoryImpl(remoteDataSource, devSettingProvider);
  }
}
