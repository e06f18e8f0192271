/*
 * Builds PayViewModel instances from six injected providers. The constructor and the static create
 * method only store the providers. Each get call asks every provider for one value and passes the
 * six values, in a fixed order, to newInstance, which calls the PayViewModel constructor.
 * newInstance can also be called directly with ready-made objects, which skips the providers
 * entirely.
 */
package com.pririnor.payapp.feature.pay.ui;

import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllPayMethodUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import apiroute2.ApiRouterFacade;
import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names PayModule among the qualifiers used at this class's injection
 * sites, so the binding graph has to offer a binding with that qualifier. The empty scope metadata
 * means the factory itself caches nothing.
 */
@DaggerGenerated
@QualifierMetadata(
    "com.pririnor.payapp.feature.pay.core.di.PayModule"
)
@ScopeMetadata
public final class PayViewModelFactory implements Factory<PayViewModel> {
  public final Provider<ApiRouterFacade> payNavigatorProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Supplies a DispatcherProvider despite the field's name; its value is the fifth PayViewModel
   * constructor argument.
   */
  public final Provider<DispatcherProvider> payMethodRepositoryProvider;

  public final Provider<GetAllPayMethodUseCase> allPayMethodUseCaseProvider;

  public PayViewModelFactory(Provider<ApiRouterFacade> payNavigatorProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<DispatcherProvider> payMethodRepositoryProvider,
      Provider<GetAllPayMethodUseCase> allPayMethodUseCaseProvider) {
    this.payNavigatorProvider = payNavigatorProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.payMethodRepositoryProvider = payMethodRepositoryProvider;
    this.allPayMethodUseCaseProvider = allPayMethodUseCaseProvider;
  }

  /**
   * Reads each provider exactly once per call, in field order. A fresh dependency is created for
   * each view model only if that provider's own binding creates one. If any provider throws, the
   * providers after it are not read and no view model is built.
   */
  @Override
  public PayViewModel get() {
    return newInstance(payNavigatorProvider.get(), payPointRefresherProvider.get(), paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get(), payMethodRepositoryProvider.get(), allPayMethodUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. No provider is read here, so no dependency is created
   * until get runs.
   */
  public static PayViewModelFactory create(Provider<ApiRouterFacade> payNavigatorProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<DispatcherProvider> payMethodRepositoryProvider,
      Provider<GetAllPayMethodUseCase> allPayMethodUseCaseProvider) {
    return new PayViewModelFactory(payNavigatorProvider, payPointRefresherProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, payMethodRepositoryProvider, allPayMethodUseCaseProvider);
  }

  /**
   * The parameter order must match the PayViewModel constructor. Every declared type differs, so
   * the compiler rejects a swapped pair unless one of the two types is assignable to the other.
   */
  public static PayViewModel newInstance(ApiRouterFacade payNavigator,
      PayPointRefresher payPointRefresher,
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository,
      DispatcherProvider payMethodRepository, GetAllPayMethodUseCase allPayMethodUseCase) {
    return new PayViewModel(payNavigator, payPointRefresher, paymentInMemoryRepository, paymentPreferencesRepository, payMethodRepository, allPayMethodUseCase);
  }
}
