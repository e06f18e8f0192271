/*
 * Builds an MpmValidationRemoteDataSource around an MpmBillValidationApi. get() asks the single
 * provider for the API and hands it to newInstance, which only calls the constructor; create wraps
 * the provider.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpmValidationRemoteDataSourceFactory implements Factory<MpmValidationRemoteDataSource> {
  public final Provider<MpmBillValidationApi> mpmBillValidationApiProvider;

  public MpmValidationRemoteDataSourceFactory(
      Provider<MpmBillValidationApi> mpmBillValidationApiProvider) {
    this.mpmBillValidationApiProvider = mpmBillValidationApiProvider;
  }

  @Override
  public MpmValidationRemoteDataSource get() {
    // Each get() asks the provider again and returns a new data source, so this class caches
    // nothing.
    return newInstance(mpmBillValidationApiProvider.get());
  }

  public static MpmValidationRemoteDataSourceFactory create(
      Provider<MpmBillValidationApi> mpmBillValidationApiProvider) {
    return new MpmValidationRemoteDataSourceFactory(mpmBillValidationApiProvider);
  }

  public static MpmValidationRemoteDataSource newInstance(MpmBillValidationApi mpmBillValidationApi) {
    return new MpmValidationRemoteDataSource(mpmBillValidationApi);
  }
}
