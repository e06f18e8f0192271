/*
 * Fills nine fields of an NPayPointCardView from Dagger providers held since construction.
 * injectMembers calls get on each provider at injection time and passes the result to a static
 * setter, in declaration order. The setters assign the view's fields directly and can also be used
 * one at a time. Two providers are typed PaymentPreferencesRepository but feed different fields,
 * paymentPreferenceRepository and paymentPreferencesRepository, and each is read by its own get
 * call.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import app.di.providers.PayAppCountryMediator;

import app.state.ReadyStateHolder;

import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import app.scope.AppCoroutineScope;

import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class NPayPointCardViewMembersInjector implements MembersInjector<NPayPointCardView> {
  /**
   * Feeds the singular-named paymentPreferenceRepository field. It is kept apart from
   * paymentPreferencesRepositoryProvider even though both have the same type.
   */
  public final Provider<PaymentPreferencesRepository> paymentPreferenceRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  /**
   * Yields the WebViewNavigator stored in the view's inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * Supplies the AppCoroutineScope for the view's applicationScope field.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  /**
   * Yields a ReadyStateHolder; despite the name, it is the held object, not a provider, that lands
   * in the view's appUiReadyProvider field.
   */
  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  /**
   * Second provider of the same type, read by its own get call; whether it returns the same
   * instance as the first depends on the binding's scope.
   */
  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Arguments arrive in the same order as the fields and are stored without checks; a null
   * provider fails only when injectMembers calls get on it.
   */
  public NPayPointCardViewMembersInjector(
      Provider<PaymentPreferencesRepository> paymentPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    this.paymentPreferenceRepositoryProvider = paymentPreferenceRepositoryProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appUiReadyProvider = appUiReadyProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
  }

  /**
   * Static factory used in place of the constructor. Argument order must match the parameters,
   * since two of them share a type and a swap would still type-check.
   */
  public static MembersInjector<NPayPointCardView> create(
      Provider<PaymentPreferencesRepository> paymentPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    return new NPayPointCardViewMembersInjector(paymentPreferenceRepositoryProvider, paymentInMemoryRepositoryProvider, inAppBrowserProvider, payPointRefresherProvider, applicationScopeProvider, appUiReadyProvider, stackableToastClientProvider, payAppCountryMediatorProvider, paymentPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(NPayPointCardView instance) {
    // Fields are set in this fixed order; if one provider throws, the fields after it keep the
    // values they had before.
    injectPaymentPreferenceRepository(instance, paymentPreferenceRepositoryProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPayPointRefresher(instance, payPointRefresherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    // The plural-named repository is fetched last, so in one injection the two repository fields
    // are read at different moments. With an unscoped binding they can hold different objects.
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
  }

  /**
   * The setters need the target fields to be visible from this package, since they assign them
   * directly rather than through methods.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.paymentPreferenceRepository")
  public static void injectPaymentPreferenceRepository(NPayPointCardView instance,
      PaymentPreferencesRepository paymentPreferenceRepository) {
    instance.paymentPreferenceRepository = paymentPreferenceRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayPointCardView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.inAppBrowser")
  public static void injectInAppBrowser(NPayPointCardView instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.payPointRefresher")
  public static void injectPayPointRefresher(NPayPointCardView instance,
      PayPointRefresher payPointRefresher) {
    instance.payPointRefresher = payPointRefresher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.applicationScope")
  public static void injectApplicationScope(NPayPointCardView instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.appUiReadyProvider")
  public static void injectAppUiReadyProvider(NPayPointCardView instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.stackableToastClient")
  public static void injectStackableToastClient(NPayPointCardView instance,
      StackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.payAppCountryMediator")
  public static void injectPayAppCountryMediator(NPayPointCardView instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  /**
   * Fills the plural-named field from the second repository provider;
   * injectPaymentPreferenceRepository fills the other one.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(NPayPointCardView instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }
}
