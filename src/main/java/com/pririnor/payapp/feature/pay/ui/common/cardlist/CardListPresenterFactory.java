/*
 * Dagger Factory that builds a new CardListScreenFactory from seven dependencies on each get().
 * The Providers are resolved only in get(), one call each, and their values go to newInstance,
 * which calls the CardListScreenFactory constructor directly. create suits callers that hold
 * Providers, and newInstance suits callers that already hold the plain values. interactorProvider
 * carries a WebViewNavigator and dispatcherProvider carries an AppCoroutineScope, and both are
 * passed on as they are.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardListPresenterFactory implements Factory<CardListScreenFactory> {
  /**
   * Its WebViewNavigator value becomes the first argument of the CardListScreenFactory
   * constructor.
   */
  public final Provider<WebViewNavigator> interactorProvider;

  public final Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> preferencesRepositoryProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<HandheldWearEventBus> wearEventBusProvider;

  /**
   * Supplies an AppCoroutineScope, passed sixth to the CardListScreenFactory constructor.
   */
  public final Provider<AppCoroutineScope> dispatcherProvider;

  public final Provider<PayWebPageRouter> payWebPageRouterProvider;

  /**
   * Only stores the Providers; nothing is created until get() is called.
   */
  public CardListPresenterFactory(Provider<WebViewNavigator> interactorProvider,
      Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<AppCoroutineScope> dispatcherProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider) {
    this.interactorProvider = interactorProvider;
    this.inMemoryRepositoryProvider = inMemoryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.wearEventBusProvider = wearEventBusProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.payWebPageRouterProvider = payWebPageRouterProvider;
  }

  public static CardListPresenterFactory create(
      Provider<WebViewNavigator> interactorProvider,
      Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<AppCoroutineScope> dispatcherProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider) {
    // Returns a new factory on every call, wrapping the given Providers.
    return new CardListPresenterFactory(interactorProvider, inMemoryRepositoryProvider, preferencesRepositoryProvider, paymentEventBusProvider, wearEventBusProvider, dispatcherProvider, payWebPageRouterProvider);
  }

  public static CardListScreenFactory newInstance(WebViewNavigator interactor,
      PaymentInMemoryRepository inMemoryRepository,
      PaymentPreferencesRepository preferencesRepository, PaymentEventBus paymentEventBus,
      HandheldWearEventBus wearEventBus, AppCoroutineScope dispatcherProvider,
      PayWebPageRouter payWebPageRouter) {
    // Arguments follow the CardListScreenFactory constructor's parameter order. Every type
    // differs, so a swap would not compile.
    return new CardListScreenFactory(interactor, inMemoryRepository, preferencesRepository, paymentEventBus, wearEventBus, dispatcherProvider, payWebPageRouter);
  }

  @Override
  public CardListScreenFactory get() {
    // Each call queries all seven Providers and returns a distinct CardListScreenFactory. Two
    // get() calls yield two objects, each holding what the Providers returned at that moment.
    return newInstance(interactorProvider.get(), inMemoryRepositoryProvider.get(), preferencesRepositoryProvider.get(), paymentEventBusProvider.get(), wearEventBusProvider.get(), dispatcherProvider.get(), payWebPageRouterProvider.get());
  }
}
