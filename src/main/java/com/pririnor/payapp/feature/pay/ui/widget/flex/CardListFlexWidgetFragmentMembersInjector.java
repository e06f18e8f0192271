/*
 * Fills the fields of CardListFlexWidgetFragment from eleven providers. Three of them reach fields
 * on the FlexWidgetFragment base through FlexWidgetFragmentMembersInjector. The other eight are
 * written by this class's static inject methods, one assignment each. injectMembers draws one
 * value per provider on every call and assigns it directly, so the fragment's fields must stay
 * visible to this package. The empty QualifierMetadata records that no qualifier applies to any
 * binding here.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import app.webview.nav.WebViewNavigator;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

/**
 * Keeps providers rather than values, so construction resolves nothing and each injection asks the
 * bindings anew.
 */
@DaggerGenerated
@QualifierMetadata
public final class CardListFlexWidgetFragmentMembersInjector implements MembersInjector<CardListFlexWidgetFragment> {
  public final Provider<StackableToastClient> toastHelper;

  public final Provider<FlexWidgetNavigationBarClient> flexWidgetHelper;

  public final Provider<AppCommonPreferenceRepository> appPreferenceRepository;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepository;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepository;

  /**
   * The factory for this helper in this package builds it from the application context, the API
   * router facade and the in-memory payment repository.
   */
  public final Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper;

  public final Provider<WebViewNavigator> inAppBrowser;

  /**
   * Typed DeviceInfoProvider although the field is named welriTecAppInfoProvider. The signature
   * string below follows the field name, not the type.
   */
  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  /**
   * Typed AuthSessionInfoProvider while named welriTecAuthInfoProvider; as with its neighbor, the
   * signature string on its inject method uses the field name.
   */
  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final Provider<PaymentEventBus> paymentEventBus;

  public final Provider<AppCoroutineScope> applicationScope;

  /**
   * Parameters arrive in the same order injectMembers uses them. A null provider is stored as is
   * and fails only when its get is called.
   */
  public CardListFlexWidgetFragmentMembersInjector(Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper,
      Provider<WebViewNavigator> inAppBrowser, Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider, Provider<PaymentEventBus> paymentEventBus,
      Provider<AppCoroutineScope> applicationScope) {
    this.toastHelper = toastHelper;
    this.flexWidgetHelper = flexWidgetHelper;
    this.appPreferenceRepository = appPreferenceRepository;
    this.paymentInMemoryRepository = paymentInMemoryRepository;
    this.paymentPreferencesRepository = paymentPreferencesRepository;
    this.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
    this.inAppBrowser = inAppBrowser;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.paymentEventBus = paymentEventBus;
    this.applicationScope = applicationScope;
  }

  /**
   * Static route to the constructor; because every Provider type argument differs, the compiler
   * rejects swapped arguments.
   */
  public static MembersInjector<CardListFlexWidgetFragment> create(
      Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper,
      Provider<WebViewNavigator> inAppBrowser, Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider, Provider<PaymentEventBus> paymentEventBus,
      Provider<AppCoroutineScope> applicationScope) {
    return new CardListFlexWidgetFragmentMembersInjector(toastHelper, flexWidgetHelper, appPreferenceRepository, paymentInMemoryRepository, paymentPreferencesRepository, paymentFlexWidgetErrorModalHelper, inAppBrowser, welriTecAppInfoProvider, welriTecAuthInfoProvider, paymentEventBus, applicationScope);
  }

  @Override
  public void injectMembers(CardListFlexWidgetFragment instance) {
    // Called by full class name; the base injector accepts the fragment as its FlexWidgetFragment
    // supertype and sets the toast client field there.
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, toastHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appPreferenceRepository.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepository.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepository.get());
    // One get per injection; whether each fragment receives the same helper or a new one depends
    // on the scope of the binding behind this provider.
    injectPaymentFlexWidgetErrorModalHelper(instance, paymentFlexWidgetErrorModalHelper.get());
    injectInAppBrowser(instance, inAppBrowser.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectPaymentEventBus(instance, paymentEventBus.get());
    injectApplicationScope(instance, applicationScope.get());
  }

  /**
   * Each static method here writes one field and is public so another injector can reuse it, as
   * this class reuses the base injector. The signature string must name the field exactly, so
   * rename the field and the string together.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(CardListFlexWidgetFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(CardListFlexWidgetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.paymentFlexWidgetErrorModalHelper")
  public static void injectPaymentFlexWidgetErrorModalHelper(CardListFlexWidgetFragment instance,
      PaymentFlexWidgetErrorModalHelper paymentFlexWidgetErrorModalHelper) {
    instance.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.inAppBrowser")
  public static void injectInAppBrowser(CardListFlexWidgetFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(CardListFlexWidgetFragment instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(CardListFlexWidgetFragment instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.paymentEventBus")
  public static void injectPaymentEventBus(CardListFlexWidgetFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  /**
   * Last assignment made by injectMembers; the scope object is only handed over here, not started
   * or closed.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment.applicationScope")
  public static void injectApplicationScope(CardListFlexWidgetFragment instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
