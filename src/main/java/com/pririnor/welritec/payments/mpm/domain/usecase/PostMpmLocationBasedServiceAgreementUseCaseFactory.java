/*
 * Feeds PostMpmLocationBasedServiceAgreementUseCase into the dependency graph. Two routes reach
 * the same constructor call: an instance built by create() answers get() by resolving its
 * dispatcher and repository providers, and the static newInstance() accepts those values already
 * resolved. Because newInstance() holds the only constructor call, a change to the use case's
 * parameters touches one method.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds PostMpmLocationBasedServiceAgreementUseCase from a dispatcher provider and the MPM payment repository. No scope is declared, so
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
public final class PostMpmLocationBasedServiceAgreementUseCaseFactory implements Factory<PostMpmLocationBasedServiceAgreementUseCase> {
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  // Only assigns the fields; providers are not queried or checked for null at this point.
  public PostMpmLocationBasedServiceAgreementUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostMpmLocationBasedServiceAgreementUseCase get() {
    // The dispatcher value is requested before the repository value, since Java evaluates
    // arguments left to right.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static PostMpmLocationBasedServiceAgreementUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new PostMpmLocationBasedServiceAgreementUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  // Needs no factory instance.
  public static PostMpmLocationBasedServiceAgreementUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmPaymentRepository repository) {
    return new PostMpmLocationBasedServiceAgreementUseCase(dispatcherProvider, repository);
  }
}
