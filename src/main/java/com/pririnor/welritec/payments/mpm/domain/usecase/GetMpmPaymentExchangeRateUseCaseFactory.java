/*
 * Implements Dagger's Factory for the MPM exchange rate use case: create() keeps two providers,
 * get() resolves both and passes the values to newInstance, which calls the constructor.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds GetMpmPaymentExchangeRateUseCase from a dispatcher provider and the MPM payment repository. No scope is declared, so
 * each get() call creates a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMpmPaymentExchangeRateUseCaseFactory implements Factory<GetMpmPaymentExchangeRateUseCase> {
  // Both provider fields are read on every get() call.
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  public GetMpmPaymentExchangeRateUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMpmPaymentExchangeRateUseCase get() {
    // Asks for the dispatcher, then the repository, and returns a new use case each time.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  // Wraps the same two providers as the constructor.
  public static GetMpmPaymentExchangeRateUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new GetMpmPaymentExchangeRateUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  // Takes values that are already resolved, so callers can build the use case without providers.
  public static GetMpmPaymentExchangeRateUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmPaymentRepository repository) {
    return new GetMpmPaymentExchangeRateUseCase(dispatcherProvider, repository);
  }
}
