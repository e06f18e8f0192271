/*
 * Builds GetWidgetCardCountUseCase objects. The two stored providers supply a DispatcherProvider
 * and a PayRemoteDataSource2 on each get(), and newInstance passes them to the constructor in that
 * order.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import app.pay.remote.PayRemoteDataSource2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetCardCountUseCaseFactory implements Factory<GetWidgetCardCountUseCase> {
  /**
   * Provider of the DispatcherProvider, which is the first constructor argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provider of the PayRemoteDataSource2, which is the second constructor argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetWidgetCardCountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Creates a separate use case each time, with both providers asked again.
   */
  @Override
  public GetWidgetCardCountUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static way to obtain a factory; it only stores the providers.
   */
  public static GetWidgetCardCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetWidgetCardCountUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Lets a caller holding both dependencies build the use case without providers.
   */
  public static GetWidgetCardCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetWidgetCardCountUseCase(dispatcherProvider, payRepository);
  }
}
