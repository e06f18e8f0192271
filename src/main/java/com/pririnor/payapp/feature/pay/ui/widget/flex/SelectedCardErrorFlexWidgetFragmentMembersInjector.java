/*
 * Fills the fields of SelectedCardErrorFlexWidgetFragment from nine providers. The toast client,
 * navigation bar client and app preference repository go to FlexWidgetFragment base fields through
 * FlexWidgetFragmentMembersInjector. The other six are set by this class's static methods, one
 * assignment each. injectMembers draws a value from each provider per call, and the
 * ApiRouterFacade it injects is the one bound under ApiRouterQualifier.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import apiroute2.ApiRouterFacade;

import app.webview.nav.WebViewNavigator;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.validator.ApiRouterQualifier;

/**
 * Holds providers, not values, so nothing is resolved until injectMembers runs.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
public final class SelectedCardErrorFlexWidgetFragmentMembersInjector implements MembersInjector<SelectedCardErrorFlexWidgetFragment> {
  public final Provider<StackableToastClient> toastHelper;

  public final Provider<FlexWidgetNavigationBarClient> flexWidgetHelper;

  public final Provider<AppCommonPreferenceRepository> appPreferenceRepository;

  /**
   * Resolved under ApiRouterQualifier, the qualifier carried by injectApiRouterAccessor.
   */
  public final Provider<ApiRouterFacade> apiRouterAccessor;

  public final Provider<WebViewNavigator> inAppBrowser;

  public final Provider<AppCoroutineScope> applicationScope;

  public final Provider<PaymentEventBus> paymentEventBus;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepository;

  /**
   * The helper factory in this package makes a new helper on each get unless the component scopes
   * the binding.
   */
  public final Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper;

  /**
   * Null providers are not rejected; a missing one surfaces as a NullPointerException the first
   * time injectMembers calls get.
   */
  public SelectedCardErrorFlexWidgetFragmentMembersInjector(Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<ApiRouterFacade> apiRouterAccessor, Provider<WebViewNavigator> inAppBrowser,
      Provider<AppCoroutineScope> applicationScope, Provider<PaymentEventBus> paymentEventBus,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper) {
    this.toastHelper = toastHelper;
    this.flexWidgetHelper = flexWidgetHelper;
    this.appPreferenceRepository = appPreferenceRepository;
    this.apiRouterAccessor = apiRouterAccessor;
    this.inAppBrowser = inAppBrowser;
    this.applicationScope = applicationScope;
    this.paymentEventBus = paymentEventBus;
    this.paymentPreferencesRepository = paymentPreferencesRepository;
    this.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
  }

  /**
   * Mirrors the constructor argument for argument; the nine type arguments all differ, so a mix-up
   * fails at compile time.
   */
  public static MembersInjector<SelectedCardErrorFlexWidgetFragment> create(
      Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<ApiRouterFacade> apiRouterAccessor, Provider<WebViewNavigator> inAppBrowser,
      Provider<AppCoroutineScope> applicationScope, Provider<PaymentEventBus> paymentEventBus,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelper) {
    return new SelectedCardErrorFlexWidgetFragmentMembersInjector(toastHelper, flexWidgetHelper, appPreferenceRepository, apiRouterAccessor, inAppBrowser, applicationScope, paymentEventBus, paymentPreferencesRepository, paymentFlexWidgetErrorModalHelper);
  }

  @Override
  public void injectMembers(SelectedCardErrorFlexWidgetFragment instance) {
    // Called by full class name; the base injector takes the fragment as its FlexWidgetFragment
    // supertype.
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, toastHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appPreferenceRepository.get());
    // The local inject methods follow constructor order, starting with the qualified router
    // facade.
    injectApiRouterAccessor(instance, apiRouterAccessor.get());
    injectInAppBrowser(instance, inAppBrowser.get());
    injectApplicationScope(instance, applicationScope.get());
    injectPaymentEventBus(instance, paymentEventBus.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepository.get());
    injectPaymentFlexWidgetErrorModalHelper(instance, paymentFlexWidgetErrorModalHelper.get());
  }

  /**
   * Public and a single assignment. InjectedFieldSignature names the exact field, so renaming the
   * field requires changing this string as well.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.apiRouterAccessor")
  @ApiRouterQualifier
  public static void injectApiRouterAccessor(SelectedCardErrorFlexWidgetFragment instance,
      ApiRouterFacade apiRouterAccessor) {
    instance.apiRouterAccessor = apiRouterAccessor;
  }

  /**
   * inAppBrowser, applicationScope and paymentEventBus follow the same pattern: each receives a
   * value already drawn by injectMembers and never touches the provider.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.inAppBrowser")
  public static void injectInAppBrowser(SelectedCardErrorFlexWidgetFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.applicationScope")
  public static void injectApplicationScope(SelectedCardErrorFlexWidgetFragment instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.paymentEventBus")
  public static void injectPaymentEventBus(SelectedCardErrorFlexWidgetFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(
      SelectedCardErrorFlexWidgetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  /**
   * Writes the helper field last. Like the other setters, it does no null check and always
   * overwrites the current value.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment.paymentFlexWidgetErrorModalHelper")
  public static void injectPaymentFlexWidgetErrorModalHelper(
      SelectedCardErrorFlexWidgetFragment instance,
      PaymentFlexWidgetErrorModalHelper paymentFlexWidgetErrorModalHelper) {
    instance.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
  }
}
