/*
 * Fills eight fields of the point-card flex widget view. injectMembers fetches one instance from
 * each stored provider and passes it to a static setter that writes the matching view field, in
 * the order the providers are declared. Each setter also stands alone, so a caller can replace a
 * single field without running the others.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import app.di.providers.PayAppCountryMediator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.state.ReadyStateHolder;

import app.scope.AppCoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class NPayPointCardFlexWidgetViewMembersInjector implements MembersInjector<NPayPointCardFlexWidgetView> {
  /**
   * Feeds the field named paymentPreferenceRepository, singular, unlike this provider's plural
   * name.
   */
  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * Supplies the AppCoroutineScope written into the view's applicationScope field.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  /**
   * Supplies a ReadyStateHolder; the field it fills is named appUiReadyProvider.
   */
  public final Provider<ReadyStateHolder> appUiReadyProviderProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public NPayPointCardFlexWidgetViewMembersInjector(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    // Providers are only kept here; none is queried until injectMembers, so no dependency object
    // is built when the injector is made.
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appUiReadyProviderProvider = appUiReadyProviderProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
  }

  public static MembersInjector<NPayPointCardFlexWidgetView> create(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    // Static factory that forwards all eight providers to the constructor in the same order.
    return new NPayPointCardFlexWidgetViewMembersInjector(paymentPreferencesRepositoryProvider, paymentInMemoryRepositoryProvider, inAppBrowserProvider, payPointRefresherProvider, applicationScopeProvider, appUiReadyProviderProvider, stackableToastClientProvider, payAppCountryMediatorProvider);
  }

  @Override
  public void injectMembers(NPayPointCardFlexWidgetView instance) {
    // Each call fetches values from the providers again; injecting the same view twice re-reads
    // all eight and overwrites each field.
    injectPaymentPreferenceRepository(instance, paymentPreferencesRepositoryProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPayPointRefresher(instance, payPointRefresherProvider.get());
    // A provider that throws stops injection at that point, leaving the fields below unassigned
    // while those above are already set.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProviderProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.paymentPreferenceRepository")
  public static void injectPaymentPreferenceRepository(NPayPointCardFlexWidgetView instance,
      PaymentPreferencesRepository paymentPreferenceRepository) {
    // Direct assignment from this package, so the view field cannot be private.
    instance.paymentPreferenceRepository = paymentPreferenceRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayPointCardFlexWidgetView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.inAppBrowser")
  public static void injectInAppBrowser(NPayPointCardFlexWidgetView instance,
      WebViewNavigator inAppBrowser) {
    // Stores the WebViewNavigator under the field name inAppBrowser.
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.payPointRefresher")
  public static void injectPayPointRefresher(NPayPointCardFlexWidgetView instance,
      PayPointRefresher payPointRefresher) {
    // No null check; a null from the provider is stored as is.
    instance.payPointRefresher = payPointRefresher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.applicationScope")
  public static void injectApplicationScope(NPayPointCardFlexWidgetView instance,
      AppCoroutineScope applicationScope) {
    // Like each setter here, replaces any value the field already held.
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.appUiReadyProvider")
  public static void injectAppUiReadyProvider(NPayPointCardFlexWidgetView instance,
      ReadyStateHolder appUiReadyProvider) {
    // Writes the ReadyStateHolder; the setter keeps the appUiReadyProvider name of the field.
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.stackableToastClient")
  public static void injectStackableToastClient(NPayPointCardFlexWidgetView instance,
      StackableToastClient stackableToastClient) {
    // Same direct write as the others, for the toast client.
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView.payAppCountryMediator")
  public static void injectPayAppCountryMediator(NPayPointCardFlexWidgetView instance,
      PayAppCountryMediator payAppCountryMediator) {
    // Last setter in injectMembers order; by the time it runs every other field of this injector
    // has been set.
    instance.payAppCountryMediator = payAppCountryMediator;
  }
}
