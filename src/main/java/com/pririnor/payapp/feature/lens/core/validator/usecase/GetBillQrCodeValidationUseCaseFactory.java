/*
 * Builds a GetBillQrCodeValidationUseCase from a DispatcherProvider and an
 * MpmValidationRepository. get() takes one value from each stored provider and passes both to
 * newInstance, which calls the use case constructor. create wraps the two providers in a new
 * factory.
 */
package com.pririnor.payapp.feature.lens.core.validator.usecase;

import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBillQrCodeValidationUseCaseFactory implements Factory<GetBillQrCodeValidationUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The provider is typed to the MpmValidationRepository interface, so any binding of that type
   * can be supplied, not only the implementation built in the repository package.
   */
  public final Provider<MpmValidationRepository> mpmValidationRepositoryProvider;

  public GetBillQrCodeValidationUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MpmValidationRepository> mpmValidationRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mpmValidationRepositoryProvider = mpmValidationRepositoryProvider;
  }

  @Override
  public GetBillQrCodeValidationUseCase get() {
    // The dispatcher is asked for first, then the repository, in constructor order; a new use case
    // is returned on every call.
    return newInstance(dispatcherProvider.get(), mpmValidationRepositoryProvider.get());
  }

  public static GetBillQrCodeValidationUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MpmValidationRepository> mpmValidationRepositoryProvider) {
    return new GetBillQrCodeValidationUseCaseFactory(dispatcherProvider, mpmValidationRepositoryProvider);
  }

  public static GetBillQrCodeValidationUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmValidationRepository mpmValidationRepository) {
    return new GetBillQrCodeValidationUseCase(dispatcherProvider, mpmValidationRepository);
  }
}
