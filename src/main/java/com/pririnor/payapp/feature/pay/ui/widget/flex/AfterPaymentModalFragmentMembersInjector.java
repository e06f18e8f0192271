/*
 * Fills the dependency fields of FlexWidgetAfterPaymentModalFragment from thirteen providers
 * handed in at construction. Three of them (the toast client, navigation bar client and app
 * preference repository) are set through FlexWidgetFragmentMembersInjector's static methods. The
 * other ten are set through this class's own static inject methods, each a plain field assignment.
 * injectMembers draws one value from each provider per call, in a fixed order, and writes it
 * straight into the fragment's non-private field. Nothing is checked or cached here; whether each
 * get returns a shared or a fresh object is decided by the binding behind that provider.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient;
import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.secure.CaptureBlockerClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.thirdparty.mss.MssChecker;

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
 * Holds providers rather than values, so one injector can fill many fragment instances, and each
 * value is obtained at injection time rather than at construction.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
public final class AfterPaymentModalFragmentMembersInjector implements MembersInjector<FlexWidgetAfterPaymentModalFragment> {
  /**
   * toastHelper, flexWidgetHelper and appPreferenceRepository feed fields declared on the
   * FlexWidgetFragment base, which is why injectMembers routes them through the base injector
   * instead of a local method.
   */
  public final Provider<StackableToastClient> toastHelper;

  public final Provider<FlexWidgetNavigationBarClient> flexWidgetHelper;

  public final Provider<AppCommonPreferenceRepository> appPreferenceRepository;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepository;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepository;

  public final Provider<CodeGenerator> codeGenerator;

  public final Provider<MssChecker> mssChecker;

  public final Provider<CaptureBlockerClient> captureBlockerClient;

  public final Provider<ScreenFullBrightnessClient> screenFullBrightnessClient;

  public final Provider<WebViewNavigator> inAppBrowser;

  public final Provider<AppCoroutineScope> applicationScope;

  public final Provider<PaymentEventBus> paymentEventBus;

  /**
   * The field it fills carries ApiRouterQualifier, which is mirrored on injectApiRouterAccessor,
   * so only the ApiRouterFacade binding with that qualifier feeds it.
   */
  public final Provider<ApiRouterFacade> apiRouterAccessor;

  /**
   * Stores each provider without a null check; a null one fails only later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public AfterPaymentModalFragmentMembersInjector(Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository, Provider<CodeGenerator> codeGenerator,
      Provider<MssChecker> mssChecker, Provider<CaptureBlockerClient> captureBlockerClient,
      Provider<ScreenFullBrightnessClient> screenFullBrightnessClient, Provider<WebViewNavigator> inAppBrowser,
      Provider<AppCoroutineScope> applicationScope, Provider<PaymentEventBus> paymentEventBus,
      Provider<ApiRouterFacade> apiRouterAccessor) {
    this.toastHelper = toastHelper;
    this.flexWidgetHelper = flexWidgetHelper;
    this.appPreferenceRepository = appPreferenceRepository;
    this.paymentPreferencesRepository = paymentPreferencesRepository;
    this.paymentInMemoryRepository = paymentInMemoryRepository;
    this.codeGenerator = codeGenerator;
    this.mssChecker = mssChecker;
    this.captureBlockerClient = captureBlockerClient;
    this.screenFullBrightnessClient = screenFullBrightnessClient;
    this.inAppBrowser = inAppBrowser;
    this.applicationScope = applicationScope;
    this.paymentEventBus = paymentEventBus;
    this.apiRouterAccessor = apiRouterAccessor;
  }

  /**
   * Static route to the constructor. Every parameter has a different type argument, so passing two
   * in swapped positions fails to compile rather than wiring one binding into another's field.
   */
  public static MembersInjector<FlexWidgetAfterPaymentModalFragment> create(
      Provider<StackableToastClient> toastHelper,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelper,
      Provider<AppCommonPreferenceRepository> appPreferenceRepository,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepository, Provider<CodeGenerator> codeGenerator,
      Provider<MssChecker> mssChecker, Provider<CaptureBlockerClient> captureBlockerClient,
      Provider<ScreenFullBrightnessClient> screenFullBrightnessClient, Provider<WebViewNavigator> inAppBrowser,
      Provider<AppCoroutineScope> applicationScope, Provider<PaymentEventBus> paymentEventBus,
      Provider<ApiRouterFacade> apiRouterAccessor) {
    return new AfterPaymentModalFragmentMembersInjector(toastHelper, flexWidgetHelper, appPreferenceRepository, paymentPreferencesRepository, paymentInMemoryRepository, codeGenerator, mssChecker, captureBlockerClient, screenFullBrightnessClient, inAppBrowser, applicationScope, paymentEventBus, apiRouterAccessor);
  }

  @Override
  public void injectMembers(FlexWidgetAfterPaymentModalFragment instance) {
    // Called by full class name; the base injector accepts the fragment as its FlexWidgetFragment
    // supertype and writes the field declared there.
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, toastHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetHelper.get());
    com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appPreferenceRepository.get());
    // From here on, each local inject method writes one field declared on
    // FlexWidgetAfterPaymentModalFragment itself.
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepository.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepository.get());
    injectCodeGenerator(instance, codeGenerator.get());
    injectMssChecker(instance, mssChecker.get());
    injectCaptureBlockerClient(instance, captureBlockerClient.get());
    injectScreenFullBrightnessClient(instance, screenFullBrightnessClient.get());
    injectInAppBrowser(instance, inAppBrowser.get());
    injectApplicationScope(instance, applicationScope.get());
    injectPaymentEventBus(instance, paymentEventBus.get());
    injectApiRouterAccessor(instance, apiRouterAccessor.get());
  }

  /**
   * Each static inject method is a single assignment. It is public so another injector can call
   * it, the way this class calls FlexWidgetFragmentMembersInjector. InjectedFieldSignature records
   * the exact field it writes, so renaming that field means this string must change with it.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(
      FlexWidgetAfterPaymentModalFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(FlexWidgetAfterPaymentModalFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.codeGenerator")
  public static void injectCodeGenerator(FlexWidgetAfterPaymentModalFragment instance,
      CodeGenerator codeGenerator) {
    instance.codeGenerator = codeGenerator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.mssChecker")
  public static void injectMssChecker(FlexWidgetAfterPaymentModalFragment instance,
      MssChecker mssChecker) {
    instance.mssChecker = mssChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.captureBlockerClient")
  public static void injectCaptureBlockerClient(FlexWidgetAfterPaymentModalFragment instance,
      CaptureBlockerClient captureBlockerClient) {
    instance.captureBlockerClient = captureBlockerClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.screenFullBrightnessClient")
  public static void injectScreenFullBrightnessClient(FlexWidgetAfterPaymentModalFragment instance,
      ScreenFullBrightnessClient screenFullBrightnessClient) {
    instance.screenFullBrightnessClient = screenFullBrightnessClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.inAppBrowser")
  public static void injectInAppBrowser(FlexWidgetAfterPaymentModalFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.applicationScope")
  public static void injectApplicationScope(FlexWidgetAfterPaymentModalFragment instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.paymentEventBus")
  public static void injectPaymentEventBus(FlexWidgetAfterPaymentModalFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  /**
   * Carries ApiRouterQualifier so that the qualified ApiRouterFacade binding is the one that
   * reaches this field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment.apiRouterAccessor")
  @ApiRouterQualifier
  public static void injectApiRouterAccessor(FlexWidgetAfterPaymentModalFragment instance,
      ApiRouterFacade apiRouterAccessor) {
    instance.apiRouterAccessor = apiRouterAccessor;
  }
}
