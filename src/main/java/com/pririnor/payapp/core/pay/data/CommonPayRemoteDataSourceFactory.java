/*
 * Creates CommonPayRemoteDataSource objects for Dagger. On each get() it takes a CommonPayApi from
 * the injected provider and passes it to newInstance. No scope is recorded, so every request gets
 * a fresh data source wrapped around whichever CommonPayApi the provider returns.
 */
package com.pririnor.payapp.core.pay.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonPayRemoteDataSourceFactory implements Factory<CommonPayRemoteDataSource> {
  public final Provider<CommonPayApi> commonPayApiProvider;

  public CommonPayRemoteDataSourceFactory(Provider<CommonPayApi> commonPayApiProvider) {
    this.commonPayApiProvider = commonPayApiProvider;
  }

  @Override
  public CommonPayRemoteDataSource get() {
    return newInstance(commonPayApiProvider.get());
  }

  public static CommonPayRemoteDataSourceFactory create(Provider<CommonPayApi> commonPayApiProvider) {
    return new CommonPayRemoteDataSourceFactory(commonPayApiProvider);
  }

  /**
   * Lets callers build a data source from an API object they already hold, with no Provider
   * involved.
   */
  public static CommonPayRemoteDataSource newInstance(CommonPayApi commonPayApi) {
    return new CommonPayRemoteDataSource(commonPayApi);
  }
}
