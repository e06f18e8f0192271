/*
 * Builds WelriTecPelnoVexRepositoryImpl from a PaymentDataSource: get() resolves the single held
 * provider and passes the result to newInstance, which constructs a new repository.
 */
package com.pririnor.welritec.payments.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecAppApiModule")
@DaggerGenerated
public final class CoreRepositoryImplFactory implements Factory<WelriTecPelnoVexRepositoryImpl> {
  /**
   * Typed as the PaymentDataSource abstraction, so whatever implementation the graph binds to that
   * type becomes the repository's data source.
   */
  public final Provider<PaymentDataSource> remoteDataSourceProvider;

  public CoreRepositoryImplFactory(Provider<PaymentDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public WelriTecPelnoVexRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CoreRepositoryImplFactory create(
      Provider<PaymentDataSource> remoteDataSourceProvider) {
    return new CoreRepositoryImplFactory(remoteDataSourceProvider);
  }

  public static WelriTecPelnoVexRepositoryImpl newInstance(
      PaymentDataSource remoteDataSource) {
    return new WelriTecPelnoVexRepositoryImpl(remoteDataSource);
  }
}
