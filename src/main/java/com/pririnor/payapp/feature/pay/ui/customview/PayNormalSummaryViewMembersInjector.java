/*
 * Fills nine fields of a PayNormalSummaryView from Dagger providers: a coroutine scope, two
 * payment repositories, a country mediator, a bank account use case, a point refresher and three
 * event buses. The constructor or create captures the providers, and none is read until
 * injectMembers. injectMembers calls get on each in a fixed order and passes the result to a
 * matching static setter. The setters write the view's fields directly and can also be used
 * singly. The handheld wear bus provider fills the field named wearEventBus.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PayNormalSummaryViewMembersInjector implements MembersInjector<PayNormalSummaryView> {
  /**
   * Its type is coroutine.AppCoroutineScope, so the view's applicationScope field must accept that
   * type.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  /**
   * The in-memory and preferences repositories come from separate providers with different types,
   * each read once per injection.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * Its value goes to the field wearEventBus through injectWearEventBus, not to a field named
   * after this provider.
   */
  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  /**
   * Stores the providers as given, with no null checks and without calling get, so building the
   * injector creates no dependencies. A null provider fails only when injectMembers reaches it.
   */
  public PayNormalSummaryViewMembersInjector(
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.getAllBankAccountUseCaseProvider = getAllBankAccountUseCaseProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  /**
   * Returns a new injector on each call. Since the nine parameter types all differ, a call with
   * the arguments out of order does not type-check.
   */
  public static MembersInjector<PayNormalSummaryView> create(
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    return new PayNormalSummaryViewMembersInjector(applicationScopeProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, payAppCountryMediatorProvider, getAllBankAccountUseCaseProvider, payPointRefresherProvider, handheldWearEventBusProvider, uiReloadEventBusProvider, paymentEventBusProvider);
  }

  @Override
  public void injectMembers(PayNormalSummaryView instance) {
    // get runs at injection time, in this order. If a provider throws, the fields set after it
    // stay as they were, and the three event buses come last.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectGetAllBankAccountUseCase(instance, getAllBankAccountUseCaseProvider.get());
    injectPayPointRefresher(instance, payPointRefresherProvider.get());
    injectWearEventBus(instance, handheldWearEventBusProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
  }

  /**
   * Each setter assigns one field directly, so the field must be visible from this package; the
   * annotation names the field that the setter writes.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.applicationScope")
  public static void injectApplicationScope(PayNormalSummaryView instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(PayNormalSummaryView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    // A null from a provider is stored as is, since no setter checks its argument.
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(PayNormalSummaryView instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.payAppCountryMediator")
  public static void injectPayAppCountryMediator(PayNormalSummaryView instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  /**
   * Only stores the use case; nothing in this class runs it.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.getAllBankAccountUseCase")
  public static void injectGetAllBankAccountUseCase(PayNormalSummaryView instance,
      GetAllBankAccountUseCase getAllBankAccountUseCase) {
    instance.getAllBankAccountUseCase = getAllBankAccountUseCase;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.payPointRefresher")
  public static void injectPayPointRefresher(PayNormalSummaryView instance,
      PayPointRefresher payPointRefresher) {
    instance.payPointRefresher = payPointRefresher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.wearEventBus")
  public static void injectWearEventBus(PayNormalSummaryView instance,
      HandheldWearEventBus wearEventBus) {
    instance.wearEventBus = wearEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.uiReloadEventBus")
  public static void injectUiReloadEventBus(PayNormalSummaryView instance,
      UiReloadEventBus uiReloadEventBus) {
    // The reload bus and the payment bus are stored like the other values; this class neither
    // posts to them nor subscribes on them.
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView.paymentEventBus")
  public static void injectPaymentEventBus(PayNormalSummaryView instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }
}
