/*
 * Builds a PayAppCountryRefresher from four inputs: a country mediator, the common preference
 * repository, the use case that deletes implicitly denied app notices, and a DispatcherProvider.
 * get() resolves the four providers in constructor order and passes the values to newInstance. The
 * constructor and create only store providers, so nothing is resolved before the first get().
 */
package com.pririnor.payapp.common.app.countrycode;

import app.di.factory.DispatcherProvider;
import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata only. Each get() call still asks all four providers and
 * builds a new refresher, so one shared refresher depends on the component that wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PayAppCountryRefresherFactory implements Factory<PayAppCountryRefresher> {
  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deleteDeniedImplicitlyAppNoticesUseCaseProvider;

  /**
   * Holds a Provider of DispatcherProvider rather than a DispatcherProvider. get() calls get() on
   * it to obtain the dispatcher source passed as the last constructor argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public PayAppCountryRefresherFactory(
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deleteDeniedImplicitlyAppNoticesUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.deleteDeniedImplicitlyAppNoticesUseCaseProvider = deleteDeniedImplicitlyAppNoticesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PayAppCountryRefresher get() {
    return newInstance(payAppCountryMediatorProvider.get(), appCommonPreferenceRepositoryProvider.get(), deleteDeniedImplicitlyAppNoticesUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PayAppCountryRefresherFactory create(
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deleteDeniedImplicitlyAppNoticesUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PayAppCountryRefresherFactory(payAppCountryMediatorProvider, appCommonPreferenceRepositoryProvider, deleteDeniedImplicitlyAppNoticesUseCaseProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values rather than providers, so a component that already holds them can skip
   * this factory's fields. The argument order must match PayAppCountryRefresher's constructor.
   */
  public static PayAppCountryRefresher newInstance(
      PayAppCountryMediator payAppCountryMediator,
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      DeleteDeniedImplicitlyAppNoticesUseCase deleteDeniedImplicitlyAppNoticesUseCase,
      DispatcherProvider dispatcherProvider) {
    return new PayAppCountryRefresher(payAppCountryMediator, appCommonPreferenceRepository, deleteDeniedImplicitlyAppNoticesUseCase, dispatcherProvider);
  }
}
