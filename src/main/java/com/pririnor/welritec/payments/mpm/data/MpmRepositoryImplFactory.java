/*
 * Builds MpmRepositoryImpl around one MpmPaymentDataSource: get() resolves the stored provider and
 * hands the value to newInstance, which calls the repository constructor. Each call creates a new
 * repository.
 */
package com.pririnor.welritec.payments.mpm.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records a qualifier named after an API module class, while the provider field below carries no
 * qualifier annotation in this class.
 */
@ScopeMetadata
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecAppApiModule")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MpmRepositoryImplFactory implements Factory<MpmRepositoryImpl> {
  public final dagger.internal.Provider<MpmPaymentDataSource> remoteDataSourceProvider;

  public MpmRepositoryImplFactory(dagger.internal.Provider<MpmPaymentDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MpmRepositoryImpl get() {
    // The data source is fetched fresh from its provider on every call.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static MpmRepositoryImplFactory create(
      dagger.internal.Provider<MpmPaymentDataSource> remoteDataSourceProvider) {
    return new MpmRepositoryImplFactory(remoteDataSourceProvider);
  }

  public static MpmRepositoryImpl newInstance(MpmPaymentDataSource remoteDataSource) {
    return new MpmRepositoryImpl(remoteDataSource);
  }
}
