/*
 * Builds an MpmValidationRepositoryImpl from an MpmValidationRemoteDataSource. get() pulls the
 * data source from its provider and passes it to newInstance, which calls the constructor; create
 * is the static way to make the factory.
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
public final class MpmValidationRepositoryImplFactory implements Factory<MpmValidationRepositoryImpl> {
  public final Provider<MpmValidationRemoteDataSource> validationRemoteDataSourceProvider;

  public MpmValidationRepositoryImplFactory(
      Provider<MpmValidationRemoteDataSource> validationRemoteDataSourceProvider) {
    this.validationRemoteDataSourceProvider = validationRemoteDataSourceProvider;
  }

  @Override
  public MpmValidationRepositoryImpl get() {
    // The data source comes from its own provider on each call, so every repository built here
    // gets whatever that binding supplies at the time.
    return newInstance(validationRemoteDataSourceProvider.get());
  }

  public static MpmValidationRepositoryImplFactory create(
      Provider<MpmValidationRemoteDataSource> validationRemoteDataSourceProvider) {
    return new MpmValidationRepositoryImplFactory(validationRemoteDataSourceProvider);
  }

  /**
   * Returns the concrete implementation type rather than an interface, so callers of newInstance
   * see MpmValidationRepositoryImpl directly.
   */
  public static MpmValidationRepositoryImpl newInstance(
      MpmValidationRemoteDataSource validationRemoteDataSource) {
    return new MpmValidationRepositoryImpl(validationRemoteDataSource);
  }
}
