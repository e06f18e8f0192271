/*
 * Fills the injectable fields of a WebViewActivity from seventeen providers. The constructor or
 * create only stores the providers. injectMembers later calls get on each provider and writes the
 * result into one field. The first four results go through BaseAppLockActivity_MembersInjector
 * setters, and the other thirteen go through this class's static inject methods, which assign the
 * activity field directly. Because get runs on every injectMembers call, whether two activities
 * share an object depends on each provider, not on this class.
 */
package com.pririnor.payapp.feature.webview;

import app.apiroute.ApiPhaseResolver;
import app.webview.nav.WebViewNavigator;
import app.auth.NoopKeypadAuthenticator;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.common.secure.CaptureBlockerHost;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.support.AppTerminator;
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker;
import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity_MembersInjector;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;
import com.pririnor.payapp.feature.webview.support.WebTerminator;
import com.pririnor.payapp.thirdparty.mss.MssChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import vaccine.store.DialogLauncher;

@QualifierMetadata
@DaggerGenerated
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * The class stores providers rather than values, so building this injector fetches nothing;
   * every dependency is resolved only inside injectMembers.
   */
  public final Provider<AppTerminator> appTerminatorProvider;

  public final Provider<PayAuthChecker> payAuthCheckerProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppLockChecker> appLockCheckerProvider;

  public final Provider<MssChecker> mssCheckerProvider;

  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  /**
   * Supplies the DialogLauncher that is stored in the vaccineLauncher field.
   */
  public final Provider<DialogLauncher> vaccineLauncherProvider;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<AuthSessionInfoProvider> authSessionInfoProvider;

  /**
   * Supplies an ApiPhaseResolver, which is stored in the field named apiPhaseProvider.
   */
  public final Provider<ApiPhaseResolver> apiPhaseResolverProvider;

  /**
   * Supplies a NoopKeypadAuthenticator, which the keypad-named static injector below writes into
   * its matching field.
   */
  public final Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider;

  public final Provider<WebTerminator> webTerminatorProvider;

  public final Provider<CaptureBlockerHost> captureBlockerHostProvider;

  public final Provider<StackableToastHost> stackableToastHostProvider;

  /**
   * Supplies the UiReloadEventBus, the last dependency that injectMembers fetches.
   */
  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  /**
   * Each parameter has its own provider type, so passing them in another order fails to type-check
   * instead of wiring the wrong dependency. There is no null check: a null provider only surfaces
   * as a NullPointerException when injectMembers calls get on it.
   */
  public WebViewActivityMembersInjector(Provider<AppTerminator> appTerminatorProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppLockChecker> appLockCheckerProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider, Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<AuthSessionInfoProvider> authSessionInfoProvider,
      Provider<ApiPhaseResolver> apiPhaseResolverProvider,
      Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider,
      Provider<WebTerminator> webTerminatorProvider,
      Provider<CaptureBlockerHost> captureBlockerHostProvider,
      Provider<StackableToastHost> stackableToastHostProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider) {
    this.appTerminatorProvider = appTerminatorProvider;
    this.payAuthCheckerProvider = payAuthCheckerProvider;
    this.authSessionProvider = authSessionProvider;
    this.appLockCheckerProvider = appLockCheckerProvider;
    this.mssCheckerProvider = mssCheckerProvider;
    this.antivirusCheckerProvider = antivirusCheckerProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.vaccineLauncherProvider = vaccineLauncherProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authSessionInfoProvider = authSessionInfoProvider;
    this.apiPhaseResolverProvider = apiPhaseResolverProvider;
    this.naverPayAuthKeypadAnalyticsProvider = naverPayAuthKeypadAnalyticsProvider;
    this.webTerminatorProvider = webTerminatorProvider;
    this.captureBlockerHostProvider = captureBlockerHostProvider;
    this.stackableToastHostProvider = stackableToastHostProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
  }

  /**
   * Takes the same parameter order as the constructor and returns the result under the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<AppTerminator> appTerminatorProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppLockChecker> appLockCheckerProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider, Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<AuthSessionInfoProvider> authSessionInfoProvider,
      Provider<ApiPhaseResolver> apiPhaseResolverProvider,
      Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider,
      Provider<WebTerminator> webTerminatorProvider,
      Provider<CaptureBlockerHost> captureBlockerHostProvider,
      Provider<StackableToastHost> stackableToastHostProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider) {
    // The argument order mirrors the parameter list one to one.
    return new WebViewActivityMembersInjector(appTerminatorProvider, payAuthCheckerProvider, authSessionProvider, appLockCheckerProvider, mssCheckerProvider, antivirusCheckerProvider, featureNavigatorProvider, inAppBrowserProvider, vaccineLauncherProvider, deviceInfoProvider, authSessionInfoProvider, apiPhaseResolverProvider, naverPayAuthKeypadAnalyticsProvider, webTerminatorProvider, captureBlockerHostProvider, stackableToastHostProvider, uiReloadEventBusProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // These four go through BaseAppLockActivity_MembersInjector instead of local methods, which
    // keeps the lock-check wiring in that class's setters.
    BaseAppLockActivity_MembersInjector.setAppTerminator(instance, appTerminatorProvider.get());
    BaseAppLockActivity_MembersInjector.setPayAuthChecker(instance, payAuthCheckerProvider.get());
    BaseAppLockActivity_MembersInjector.setAuthSession(instance, authSessionProvider.get());
    BaseAppLockActivity_MembersInjector.setAppLockChecker(instance, appLockCheckerProvider.get());
    // From here on, each field is set by a static method of this class.
    injectMssChecker(instance, mssCheckerProvider.get());
    injectAntivirusChecker(instance, antivirusCheckerProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectVaccineLauncher(instance, vaccineLauncherProvider.get());
    // Provider and field names differ here: a DeviceInfoProvider goes into welriTecAppInfoProvider,
    // and an AuthSessionInfoProvider into welriTecAuthInfoProvider.
    injectWelriTecAppInfoProvider(instance, deviceInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, authSessionInfoProvider.get());
    injectApiPhaseProvider(instance, apiPhaseResolverProvider.get());
    injectNaverPayAuthKeypadAnalytics(instance, naverPayAuthKeypadAnalyticsProvider.get());
    injectWebTerminator(instance, webTerminatorProvider.get());
    injectCaptureBlockerHost(instance, captureBlockerHostProvider.get());
    injectStackableToastHost(instance, stackableToastHostProvider.get());
    // This is the last write; when no get has thrown, all seventeen fields have been assigned once
    // it returns.
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The body is a plain assignment with
   * no null check, so passing null clears the field, and direct access requires the field to be
   * visible to this package's code.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.antivirusChecker")
  public static void injectAntivirusChecker(WebViewActivity instance,
      AntivirusChecker antivirusChecker) {
    instance.antivirusChecker = antivirusChecker;
  }

  /**
   * The ApiPhaseResolver is stored under a field named apiPhaseProvider; callers must match the
   * type, not the name.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.apiPhaseProvider")
  public static void injectApiPhaseProvider(WebViewActivity instance,
      ApiPhaseResolver apiPhaseProvider) {
    instance.apiPhaseProvider = apiPhaseProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.captureBlockerHost")
  public static void injectCaptureBlockerHost(WebViewActivity instance,
      CaptureBlockerHost captureBlockerHost) {
    instance.captureBlockerHost = captureBlockerHost;
  }

  /**
   * Replaces any FeatureNavigator already in the field, so calling this twice keeps only the last
   * value.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.featureNavigator")
  public static void injectFeatureNavigator(WebViewActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  /**
   * Takes a WebViewNavigator even though both the method and the field are named for an in-app
   * browser.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.inAppBrowser")
  public static void injectInAppBrowser(WebViewActivity instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.mssChecker")
  public static void injectMssChecker(WebViewActivity instance, MssChecker mssChecker) {
    instance.mssChecker = mssChecker;
  }

  /**
   * Stores the NoopKeypadAuthenticator from its matching provider; the field's analytics-style
   * name does not change the fact that its type is this authenticator.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.naverPayAuthKeypadAnalytics")
  public static void injectNaverPayAuthKeypadAnalytics(WebViewActivity instance,
      NoopKeypadAuthenticator naverPayAuthKeypadAnalytics) {
    instance.naverPayAuthKeypadAnalytics = naverPayAuthKeypadAnalytics;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(WebViewActivity instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(WebViewActivity instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  /**
   * Static, so one field can be set without building an injector or running injectMembers.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.stackableToastHost")
  public static void injectStackableToastHost(WebViewActivity instance,
      StackableToastHost stackableToastHost) {
    instance.stackableToastHost = stackableToastHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.uiReloadEventBus")
  public static void injectUiReloadEventBus(WebViewActivity instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  /**
   * Holds a DialogLauncher in a field named vaccineLauncher; the type is the only contract this
   * method enforces.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.vaccineLauncher")
  public static void injectVaccineLauncher(WebViewActivity instance,
      DialogLauncher vaccineLauncher) {
    instance.vaccineLauncher = vaccineLauncher;
  }

  /**
   * Sets the WebTerminator; injectMembers calls this after the keypad setter and before the
   * CaptureBlockerHost setter.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.WebViewActivity.webTerminator")
  public static void injectWebTerminator(WebViewActivity instance, WebTerminator webTerminator) {
    instance.webTerminator = webTerminator;
  }
}
