/*
 * Dagger factory for GetBannersUseCase. get() reads a DispatcherProvider and a VelsaTroDataSource
 * and builds the use case from them through newInstance. The scope metadata is empty, so the
 * binding is unscoped.
 */
package com.pririnor.payapp.feature.realestate.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import velsatro.data.VelsaTroDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetBannersUseCaseFactory implements Factory<GetBannersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Despite its name, this supplies a VelsaTroDataSource, which newInstance passes as the use
   * case's second argument.
   */
  public final Provider<VelsaTroDataSource> realEstateRepositoryProvider;

  public GetBannersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<VelsaTroDataSource> realEstateRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.realEstateRepositoryProvider = realEstateRepositoryProvider;
  }

  /**
   * Returns a new use case on each call, because the binding is unscoped.
   */
  @Override
  public GetBannersUseCase get() {
    return newInstance(dispatcherProvider.get(), realEstateRepositoryProvider.get());
  }

  public static GetBannersUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<VelsaTroDataSource> realEstateRepositoryProvider) {
    return new GetBannersUseCaseFactory(dispatcherProvider, realEstateRepositoryProvider);
  }

  public static GetBannersUseCase newInstance(DispatcherProvider dispatcherProvider,
      VelsaTroDataSource realEstateRepository) {
    return new GetBannersUseCase(dispatcherProvider, realEstateRepository);
  }
}
