/*
 * Implements Dagger's Factory for the MPM session connection info use case: create() keeps two
 * providers, get() resolves both and passes them on to newInstance, which calls the constructor.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds GetMpmSessionConnectionInfoUseCase from a dispatcher provider and the MPM payment repository. No scope is declared, so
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
public final class GetMpmSessionConnectionInfoUseCaseFactory implements Factory<GetMpmSessionConnectionInfoUseCase> {
  // Each get() reads this field and the repository provider afresh.
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  public GetMpmSessionConnectionInfoUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMpmSessionConnectionInfoUseCase get() {
    // Dispatcher first, then repository; every call yields a separate use case object.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  // Does the same as the constructor, under a static name.
  public static GetMpmSessionConnectionInfoUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new GetMpmSessionConnectionInfoUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  // Builds straight from concrete values, skipping the providers.
  public static GetMpmSessionConnectionInfoUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmPaymentRepository repository) {
    return new GetMpmSessionConnectionInfoUseCase(dispatcherProvider, repository);
  }
}
