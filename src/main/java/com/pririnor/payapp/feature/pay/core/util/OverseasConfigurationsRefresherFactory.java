/*
 * Wires an OverseasConfigurationsRefresher to three collaborators: the in-memory payment
 * repository, a use case for remote overseas configurations and a use case for local ones.
 * create() stores their providers, get() resolves them in that order, and newInstance passes them
 * to the constructor. The class records no scope, so each get() gives a new refresher. The
 * repository type it receives is the one that PaymentInMemoryRepositoryFactory marks with
 * Singleton scope.
 */
package com.pririnor.payapp.feature.pay.core.util;

import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means no scope is recorded for the refresher, unlike the repositories in
 * the support package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverseasConfigurationsRefresherFactory implements Factory<OverseasConfigurationsRefresher> {
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  // Supplies the remote configuration use case. The local one below is the same type that
  // PaymentInMemoryRepositoryFactory also takes.
  public final Provider<GetRemoteOverseasConfigurationsUseCase> getRemoteOverseasConfigurationsUseCaseProvider;

  public final Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider;

  public OverseasConfigurationsRefresherFactory(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<GetRemoteOverseasConfigurationsUseCase> getRemoteOverseasConfigurationsUseCaseProvider,
      Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.getRemoteOverseasConfigurationsUseCaseProvider = getRemoteOverseasConfigurationsUseCaseProvider;
    this.getLocalOverseasConfigurationsUseCaseProvider = getLocalOverseasConfigurationsUseCaseProvider;
  }

  @Override
  public OverseasConfigurationsRefresher get() {
    // Each call resolves the three providers once each, left to right. Three calls therefore
    // perform nine lookups and return three separate refreshers.
    return newInstance(paymentInMemoryRepositoryProvider.get(), getRemoteOverseasConfigurationsUseCaseProvider.get(), getLocalOverseasConfigurationsUseCaseProvider.get());
  }

  public static OverseasConfigurationsRefresherFactory create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<GetRemoteOverseasConfigurationsUseCase> getRemoteOverseasConfigurationsUseCaseProvider,
      Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider) {
    return new OverseasConfigurationsRefresherFactory(paymentInMemoryRepositoryProvider, getRemoteOverseasConfigurationsUseCaseProvider, getLocalOverseasConfigurationsUseCaseProvider);
  }

  public static OverseasConfigurationsRefresher newInstance(
      PaymentInMemoryRepository paymentInMemoryRepository,
      GetRemoteOverseasConfigurationsUseCase getRemoteOverseasConfigurationsUseCase,
      GetLocalOverseasConfigurationsUseCase getLocalOverseasConfigurationsUseCase) {
    return new OverseasConfigurationsRefresher(paymentInMemoryRepository, getRemoteOverseasConfigurationsUseCase, getLocalOverseasConfigurationsUseCase);
  }
}
