/*
 * Assembles a PaymentInMemoryRepository from seven dependencies: the application coroutine scope,
 * the auth session, the payment preferences repository, a RemoteViewRefreshable, a
 * DispatcherProvider, the country mediator and the local overseas configuration use case. Each one
 * arrives as a Provider held in a field. get() resolves all seven in that order and passes them to
 * newInstance, which calls the constructor. get() itself keeps no instance and builds a new
 * repository each time it runs.
 */
package com.pririnor.payapp.feature.pay.core.support;

import app.di.factory.DispatcherProvider;
import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase;

import coroutine.AppCoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import remoteview.RemoteViewRefreshable;

/**
 * Records Singleton scope as metadata only; this class keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentInMemoryRepositoryFactory implements Factory<PaymentInMemoryRepository> {
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  // The local overseas configuration use case type is also a dependency of
  // OverseasConfigurationsRefresherFactory, so both built objects draw on that use case.
  public final Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider;

  public PaymentInMemoryRepositoryFactory(Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.authSessionProvider = authSessionProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.getLocalOverseasConfigurationsUseCaseProvider = getLocalOverseasConfigurationsUseCaseProvider;
  }

  @Override
  public PaymentInMemoryRepository get() {
    // Calls each of the seven providers exactly once, left to right as Java evaluates arguments.
    // Two get() calls therefore make fourteen provider lookups and produce two repositories.
    return newInstance(applicationScopeProvider.get(), authSessionProvider.get(), paymentPreferencesRepositoryProvider.get(), remoteViewRefreshableProvider.get(), dispatcherProvider.get(), payAppCountryMediatorProvider.get(), getLocalOverseasConfigurationsUseCaseProvider.get());
  }

  public static PaymentInMemoryRepositoryFactory create(
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider) {
    // Stores the providers as given without resolving them, so no dependency is built until get()
    // runs.
    return new PaymentInMemoryRepositoryFactory(applicationScopeProvider, authSessionProvider, paymentPreferencesRepositoryProvider, remoteViewRefreshableProvider, dispatcherProvider, payAppCountryMediatorProvider, getLocalOverseasConfigurationsUseCaseProvider);
  }

  public static PaymentInMemoryRepository newInstance(AppCoroutineScope applicationScope,
      AuthSession authSession, PaymentPreferencesRepository paymentPreferencesRepository,
      RemoteViewRefreshable remoteViewRefreshable, DispatcherProvider dispatcherProvider,
      PayAppCountryMediator payAppCountryMediator,
      GetLocalOverseasConfigurationsUseCase getLocalOverseasConfigurationsUseCase) {
    // The argument order must match the constructor's: scope, session, preferences, refreshable,
    // dispatcher, mediator, use case.
    return new PaymentInMemoryRepository(applicationScope, authSession, paymentPreferencesRepository, remoteViewRefreshable, dispatcherProvider, payAppCountryMediator, getLocalOverseasConfigurationsUseCase);
  }
}
