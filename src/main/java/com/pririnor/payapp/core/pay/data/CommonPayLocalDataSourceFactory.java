/*
 * Supplies CommonPayLocalDataSource objects to a Dagger component. get() takes a
 * CommonPayRawAssetReader from the injected provider and hands it to the static newInstance, which
 * calls the constructor. The scope metadata is empty, so the binding is unscoped and each get()
 * yields a new data source.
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
public final class CommonPayLocalDataSourceFactory implements Factory<CommonPayLocalDataSource> {
  public final Provider<CommonPayRawAssetReader> commonPayLocalRawAssetReaderProvider;

  public CommonPayLocalDataSourceFactory(
      Provider<CommonPayRawAssetReader> commonPayLocalRawAssetReaderProvider) {
    this.commonPayLocalRawAssetReaderProvider = commonPayLocalRawAssetReaderProvider;
  }

  @Override
  public CommonPayLocalDataSource get() {
    // The reader is fetched again on every call, so its lifetime follows the scope of its own
    // binding, not this factory.
    return newInstance(commonPayLocalRawAssetReaderProvider.get());
  }

  public static CommonPayLocalDataSourceFactory create(
      Provider<CommonPayRawAssetReader> commonPayLocalRawAssetReaderProvider) {
    return new CommonPayLocalDataSourceFactory(commonPayLocalRawAssetReaderProvider);
  }

  /**
   * Builds a data source from a reader the caller already holds, without going through a Provider.
   */
  public static CommonPayLocalDataSource newInstance(
      CommonPayRawAssetReader commonPayLocalRawAssetReader) {
    return new CommonPayLocalDataSource(commonPayLocalRawAssetReader);
  }
}
