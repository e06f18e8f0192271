/*
 * Fills eight fields of a CardListBottomSheetFragment from eight Providers given at construction.
 * injectMembers asks each Provider for one value, in a fixed order, and writes it through a public
 * static setter per field. Those setters also let other code fill a single field without building
 * the injector. Values are fetched on every injectMembers call, so whether the fragment gets
 * shared or new objects depends on how each Provider was bound.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.di.factory.DispatcherProvider;

import dagger.MembersInjector;

import app.webview.nav.WebViewNavigator;

@DaggerGenerated
@QualifierMetadata
public final class CardListBottomSheetMembersInjector implements MembersInjector<CardListBottomSheetFragment> {
  /**
   * Like every Provider field here, it is read only inside injectMembers, with one get() per
   * injection, and it is stored exactly as given.
   */
  public final Provider<CardListScreenFactory> cardListScreenFactoryProvider;

  /**
   * Supplies a WebViewNavigator, which is written to the fragment's inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayWebPageRouter> payWebPageRouterProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<HandheldWearEventBus> wearEventBusProvider;

  /**
   * Supplies the DispatcherProvider value that fills the fragment field of the same name.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores the Providers; no dependency is created until injectMembers runs.
   */
  public CardListBottomSheetMembersInjector(
      Provider<CardListScreenFactory> cardListScreenFactoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.cardListScreenFactoryProvider = cardListScreenFactoryProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payWebPageRouterProvider = payWebPageRouterProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.wearEventBusProvider = wearEventBusProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns the injector typed as MembersInjector rather than as this class.
   */
  public static MembersInjector<CardListBottomSheetFragment> create(
      Provider<CardListScreenFactory> cardListScreenFactoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Builds a new injector on every call; nothing is cached. The return type hides the concrete
    // class.
    return new CardListBottomSheetMembersInjector(cardListScreenFactoryProvider, inAppBrowserProvider, payWebPageRouterProvider, paymentInMemoryRepositoryProvider, uiReloadEventBusProvider, paymentEventBusProvider, wearEventBusProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(CardListBottomSheetFragment instance) {
    // This order is the order in which the dependencies are requested. If a get() throws, the
    // fields set above it stay filled and those below it stay untouched.
    injectCardListScreenFactory(instance, cardListScreenFactoryProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPayWebPageRouter(instance, payWebPageRouterProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectWearEventBus(instance, wearEventBusProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The direct assignment requires that
   * field to be non-private in CardListBottomSheetFragment, and the same holds for every setter
   * below.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.cardListScreenFactory")
  public static void injectCardListScreenFactory(CardListBottomSheetFragment instance,
      CardListScreenFactory cardListScreenFactory) {
    instance.cardListScreenFactory = cardListScreenFactory;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.inAppBrowser")
  public static void injectInAppBrowser(CardListBottomSheetFragment instance,
      WebViewNavigator inAppBrowser) {
    // A WebViewNavigator is stored under the name inAppBrowser.
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.payWebPageRouter")
  public static void injectPayWebPageRouter(CardListBottomSheetFragment instance,
      PayWebPageRouter payWebPageRouter) {
    instance.payWebPageRouter = payWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(CardListBottomSheetFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(CardListBottomSheetFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.paymentEventBus")
  public static void injectPaymentEventBus(CardListBottomSheetFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.wearEventBus")
  public static void injectWearEventBus(CardListBottomSheetFragment instance,
      HandheldWearEventBus wearEventBus) {
    instance.wearEventBus = wearEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment.dispatcherProvider")
  public static void injectDispatcherProvider(CardListBottomSheetFragment instance,
      DispatcherProvider dispatcherProvider) {
    // The last field filled by injectMembers; no setter here checks for null.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
