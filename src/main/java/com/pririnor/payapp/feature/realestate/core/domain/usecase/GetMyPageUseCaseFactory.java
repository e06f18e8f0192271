/*
 * Dagger factory for GetMyPageUseCase. It builds the use case from a DispatcherProvider and a
 * VelsaTroDataSource, taking the same two inputs in the same order as the banners factory. The
 * empty scope metadata marks the binding as unscoped.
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
public final class GetMyPageUseCaseFactory implements Factory<GetMyPageUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The field is named for a repository but supplies a VelsaTroDataSource, which becomes the use
   * case's second constructor argument.
   */
  public final Provider<VelsaTroDataSource> realEstateRepositoryProvider;

  public GetMyPageUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<VelsaTroDataSource> realEstateRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.realEstateRepositoryProvider = realEstateRepositoryProvider;
  }

  /**
   * Reads both providers on each call, so every caller gets a distinct use case.
   */
  @Override
  public GetMyPageUseCase get() {
    return newInstance(dispatcherProvider.get(), realEstateRepositoryProvider.get());
  }

  public static GetMyPageUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<VelsaTroDataSource> realEstateRepositoryProvider) {
    return new GetMyPageUseCaseFactory(dispatcherProvider, realEstateRepositoryProvider);
  }

  public static GetMyPageUseCase newInstance(DispatcherProvider dispatcherProvider,
      VelsaTroDataSource realEstateRepository) {
    return new GetMyPageUseCase(dispatcherProvider, realEstateRepository);
  }
}
