/*
 * Supplies VerifyUnionPayCodeValueUseCase to the dependency graph. A factory instance wraps the
 * dispatcher and repository providers. get() draws one value from each, dispatcher first, and
 * forwards them to newInstance(), the only place the use case constructor is called. Callers
 * holding both values can skip the providers and call newInstance() directly.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds VerifyUnionPayCodeValueUseCase from a dispatcher provider and the MPM payment repository. No scope is declared, so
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
public final class VerifyUnionPayCodeValueUseCaseFactory implements Factory<VerifyUnionPayCodeValueUseCase> {
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  // Kept unresolved until get() needs it.
  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  public VerifyUnionPayCodeValueUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyUnionPayCodeValueUseCase get() {
    // Because arguments are evaluated left to right, a failure in the dispatcher provider means
    // the repository provider is never asked.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  // Static counterpart to the constructor.
  public static VerifyUnionPayCodeValueUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new VerifyUnionPayCodeValueUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  public static VerifyUnionPayCodeValueUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmPaymentRepository repository) {
    return new VerifyUnionPayCodeValueUseCase(dispatcherProvider, repository);
  }
}
