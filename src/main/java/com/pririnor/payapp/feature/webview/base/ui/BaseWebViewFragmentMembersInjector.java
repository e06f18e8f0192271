/*
 * Sets the dependency fields of a BaseWebViewFragment after the fragment has been constructed,
 * because these objects reach the fragment as fields rather than as constructor arguments. The
 * constructor and create() only store 38 providers. Later, injectMembers() calls get() on each
 * provider once and passes the result to a static inject method that assigns one fragment field.
 * Those static methods also work alone and set a single field without touching the rest. Each
 * method's InjectedFieldSignature string names the fragment field it writes, so a renamed field
 * must be renamed in that string as well.
 */
package com.pririnor.payapp.feature.webview.base.ui;

import app.apiroute.ApiPhaseResolver;
import apiroute2.ApiRouterFacade;
import app.di.providers.PayAppCountryMediator;
import app.http3.WebStorageProvider;
import app.offerwall.EltetecOfferwallHelper;
import app.routing.di.ApiRouting;
import app.state.ReadyStateHolder;
import di.provider.DynamicThemeApplier;
import pushinfo.PushInfoProvider;
import vaccine.store.VaccineRepository;
import app.util.ContextVibrator;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.scheme.SchemeEntryPoint;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.common.network.state.NetworkFailRetryScheduler;
import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;
import com.pririnor.payapp.common.secure.CaptureBlockerClient;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.secure.SecurityStatus;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;
import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController;
import com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupport;
import com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnController;
import com.pririnor.payapp.feature.webview.base.tts.TTSController;
import com.pririnor.payapp.feature.webview.banner.BannerClient;
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.info.AppInfo2;

import app.devsettings.DevSettingProvider;

/**
 * Two of the providers share the type ApiRouterFacade. The ApiRouting and SchemeEntryPoint
 * qualifiers listed here are what separate those two bindings, and the same annotations sit on
 * injectApiRouterAccessor and injectSchemeApiRouterAccessor.
 */
@QualifierMetadata({"app.routing.di.ApiRouting", "com.pririnor.payapp.common.app.scheme.SchemeEntryPoint"})
@DaggerGenerated
public final class BaseWebViewFragmentMembersInjector implements MembersInjector<BaseWebViewFragment> {
  // Every provider field is final and held for the injector's whole life, and each is asked again
  // on every injectMembers() call. Two fragments, or one fragment injected twice, therefore share
  // an object only when that binding hands out the same instance.
  public final Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<NetworkFailRetryScheduler> networkFailRetrySchedulerProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public final Provider<PermissionGranter> permissionGranterProvider;

  // Qualified by ApiRouting. schemeApiRouterAccessorProvider has the same type under
  // SchemeEntryPoint, and only the qualifier keeps the two apart.
  public final Provider<ApiRouterFacade> apiRouterAccessorProvider;

  // Yields an AppConfigStore, which ends up in the fragment field named appConfigProvider.
  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<PushInfoProvider> pushInfoProvider;

  // Yields a VaccineRepository for the fragment field vaccineInfoProvider.
  public final Provider<VaccineRepository> vaccineInfoProvider;

  // Yields a SecurityStatus for the fragment field deviceScreenSecureProvider.
  public final Provider<SecurityStatus> deviceScreenSecureProvider;

  public final Provider<HandheldWearEventBus> wearEventBusProvider;

  // Yields the AppInfo2 stored as the fragment's coreAppConfig. WelriTecAppInfoProviderFactory
  // requests an AppInfo2 of its own for DeviceInfoProvider, so the fragment and that object hold
  // the same AppInfo2 only if the binding shares one instance.
  public final Provider<AppInfo2> coreAppConfigProvider;

  // Bound by WelriTecAppInfoProviderFactory, whose get() always builds a new DeviceInfoProvider. The
  // fragment therefore receives a fresh one each time it is injected.
  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  // Bound by WelriTecAuthInfoProviderFactory. The AuthSession given to that object comes from its
  // own provider, separate from the authSession field set directly on the fragment.
  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  // Bound by WelriTecIdCardConfigProviderFactory, which builds it from a DevSettingProvider. The
  // fragment also receives a DevSettingProvider directly through devSettingProvider.
  public final Provider<WelriTecIdCardConfigProvider> welriTecIdCardConfigProvider;

  public final Provider<DynamicThemeApplier> dynamicThemeApplierProvider;

  // Yields a CaptureBlockerClient for the fragment field captureBlocker.
  public final Provider<CaptureBlockerClient> captureBlockerProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<PayAuthChecker> payAuthCheckerProvider;

  // Yields an ApiPhaseResolver for the fragment field apiPhaseProvider.
  public final Provider<ApiPhaseResolver> apiPhaseProvider;

  // Yields a WebStorageProvider for the fragment field payCookieProvider.
  public final Provider<WebStorageProvider> payCookieProvider;

  // Qualified by SchemeEntryPoint. It has the same ApiRouterFacade type as
  // apiRouterAccessorProvider, so only the qualifier and the argument position tell the two apart.
  public final Provider<ApiRouterFacade> schemeApiRouterAccessorProvider;

  public final Provider<WebViewBlobDataController> blobDataControllerProvider;

  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  public final Provider<WebViewFileDownloadSupport> webViewFileDownloadSupportProvider;

  // TTSControllerFactory is a Factory for this type, and its get() builds a new TTSController from
  // a Context on every call.
  public final Provider<TTSController> ttsControllerProvider;

  // KeepScreenOnControllerFactory is a Factory for this type, and its get() builds a new
  // controller with no arguments on every call.
  public final Provider<KeepScreenOnController> keepScreenOnControllerProvider;

  public final Provider<BannerClient> bannerClientProvider;

  // This provider is asked separately from the DevSettingProvider that
  // WelriTecIdCardConfigProviderFactory wraps. The two references point to one object only when
  // the binding gives out a shared instance.
  public final Provider<DevSettingProvider> devSettingProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  // Yields a ContextVibrator for the fragment field vibrationWrapper.
  public final Provider<ContextVibrator> vibrationWrapperProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<WebViewUrlPolicyManager> webViewUrlPolicyManagerProvider;

  // Yields an EltetecOfferwallHelper for the fragment field eltetecAdLauncher.
  public final Provider<EltetecOfferwallHelper> eltetecAdLauncherProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  // Yields a ReadyStateHolder for the fragment field appUiReadyProvider.
  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  // Stores each provider and calls none of them, so building the injector resolves no dependency
  // and cannot fail on one; all lookups wait for injectMembers(). Parameters are positional and
  // line up with the field declaration order.
  public BaseWebViewFragmentMembersInjector(
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<NetworkFailRetryScheduler> networkFailRetrySchedulerProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<ApiRouterFacade> apiRouterAccessorProvider,
      Provider<AppConfigStore> appConfigProvider,
      Provider<PushInfoProvider> pushInfoProvider,
      Provider<VaccineRepository> vaccineInfoProvider,
      Provider<SecurityStatus> deviceScreenSecureProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<WelriTecIdCardConfigProvider> welriTecIdCardConfigProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<CaptureBlockerClient> captureBlockerProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider,
      Provider<ApiPhaseResolver> apiPhaseProvider,
      Provider<WebStorageProvider> payCookieProvider,
      Provider<ApiRouterFacade> schemeApiRouterAccessorProvider,
      Provider<WebViewBlobDataController> blobDataControllerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<WebViewFileDownloadSupport> webViewFileDownloadSupportProvider,
      Provider<TTSController> ttsControllerProvider,
      Provider<KeepScreenOnController> keepScreenOnControllerProvider,
      Provider<BannerClient> bannerClientProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<ContextVibrator> vibrationWrapperProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<WebViewUrlPolicyManager> webViewUrlPolicyManagerProvider,
      Provider<EltetecOfferwallHelper> eltetecAdLauncherProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    // These are plain assignments with no validation. A null provider is accepted here and fails
    // with a NullPointerException only when injectMembers() reaches its get() call.
    this.commonPreferencesRepositoryProvider = commonPreferencesRepositoryProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.networkFailRetrySchedulerProvider = networkFailRetrySchedulerProvider;
    this.authSessionProvider = authSessionProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.permissionGranterProvider = permissionGranterProvider;
    // This assignment and the schemeApiRouterAccessorProvider assignment both take an
    // ApiRouterFacade provider. Crossing them would still compile and would give each fragment
    // field the router of the other qualifier.
    this.apiRouterAccessorProvider = apiRouterAccessorProvider;
    this.appConfigProvider = appConfigProvider;
    this.pushInfoProvider = pushInfoProvider;
    this.vaccineInfoProvider = vaccineInfoProvider;
    this.deviceScreenSecureProvider = deviceScreenSecureProvider;
    this.wearEventBusProvider = wearEventBusProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.welriTecIdCardConfigProvider = welriTecIdCardConfigProvider;
    this.dynamicThemeApplierProvider = dynamicThemeApplierProvider;
    this.captureBlockerProvider = captureBlockerProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.payAuthCheckerProvider = payAuthCheckerProvider;
    this.apiPhaseProvider = apiPhaseProvider;
    this.payCookieProvider = payCookieProvider;
    this.schemeApiRouterAccessorProvider = schemeApiRouterAccessorProvider;
    this.blobDataControllerProvider = blobDataControllerProvider;
    this.antivirusCheckerProvider = antivirusCheckerProvider;
    this.webViewFileDownloadSupportProvider = webViewFileDownloadSupportProvider;
    this.ttsControllerProvider = ttsControllerProvider;
    this.keepScreenOnControllerProvider = keepScreenOnControllerProvider;
    this.bannerClientProvider = bannerClientProvider;
    this.devSettingProvider = devSettingProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.vibrationWrapperProvider = vibrationWrapperProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.webViewUrlPolicyManagerProvider = webViewUrlPolicyManagerProvider;
    this.eltetecAdLauncherProvider = eltetecAdLauncherProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.appUiReadyProvider = appUiReadyProvider;
    // After this last assignment the injector is complete, and because every field is final, its
    // set of providers cannot change afterwards.
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  // Passes its 38 providers straight to the constructor and returns a new injector on each call.
  // No injector is cached here.
  public static MembersInjector<BaseWebViewFragment> create(
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<NetworkFailRetryScheduler> networkFailRetrySchedulerProvider,
      Provider<AuthSession> authSessionProvider, Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<ApiRouterFacade> apiRouterAccessorProvider,
      Provider<AppConfigStore> appConfigProvider, Provider<PushInfoProvider> pushInfoProvider,
      Provider<VaccineRepository> vaccineInfoProvider,
      Provider<SecurityStatus> deviceScreenSecureProvider,
      Provider<HandheldWearEventBus> wearEventBusProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<WelriTecIdCardConfigProvider> welriTecIdCardConfigProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<CaptureBlockerClient> captureBlockerProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider,
      Provider<ApiPhaseResolver> apiPhaseProvider,
      Provider<WebStorageProvider> payCookieProvider,
      Provider<ApiRouterFacade> schemeApiRouterAccessorProvider,
      Provider<WebViewBlobDataController> blobDataControllerProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<WebViewFileDownloadSupport> webViewFileDownloadSupportProvider,
      Provider<TTSController> ttsControllerProvider,
      Provider<KeepScreenOnController> keepScreenOnControllerProvider,
      Provider<BannerClient> bannerClientProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<ContextVibrator> vibrationWrapperProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<WebViewUrlPolicyManager> webViewUrlPolicyManagerProvider,
      Provider<EltetecOfferwallHelper> eltetecAdLauncherProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    // Arguments follow the constructor one for one. For example, the 7th argument,
    // apiRouterAccessorProvider, and the 23rd, schemeApiRouterAccessorProvider, are both
    // ApiRouterFacade providers, so a type check cannot catch them trading places.
    return new BaseWebViewFragmentMembersInjector(commonPreferencesRepositoryProvider, appCommonPreferenceRepositoryProvider, networkFailRetrySchedulerProvider, authSessionProvider, featureNavigatorProvider, permissionGranterProvider, apiRouterAccessorProvider, appConfigProvider, pushInfoProvider, vaccineInfoProvider, deviceScreenSecureProvider, wearEventBusProvider, coreAppConfigProvider, welriTecAppInfoProvider, welriTecAuthInfoProvider, welriTecIdCardConfigProvider, dynamicThemeApplierProvider, captureBlockerProvider, uiReloadEventBusProvider, payAuthCheckerProvider, apiPhaseProvider, payCookieProvider, schemeApiRouterAccessorProvider, blobDataControllerProvider, antivirusCheckerProvider, webViewFileDownloadSupportProvider, ttsControllerProvider, keepScreenOnControllerProvider, bannerClientProvider, devSettingProvider, stackableToastClientProvider, vibrationWrapperProvider, payAppCountryMediatorProvider, webViewUrlPolicyManagerProvider, eltetecAdLauncherProvider, walletEventBusProvider, appUiReadyProvider, agePolicyResolverProvider);
  }

  // Resolves each provider exactly once per call, in declaration order, and hands the value to its
  // static setter. Values are not null-checked, so a provider that returns null leaves that field
  // null. If a get() throws, fields set before it keep their new values and later ones keep their
  // old values, so the fragment can be left partly injected.
  @Override
  public void injectMembers(BaseWebViewFragment instance) {
    injectCommonPreferencesRepository(instance, commonPreferencesRepositoryProvider.get());
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    injectNetworkFailRetryScheduler(instance, networkFailRetrySchedulerProvider.get());
    // authSession is assigned here, well before welriTecAuthInfoProvider, whose factory asks its
    // own AuthSession provider first when it builds its object.
    injectAuthSession(instance, authSessionProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectPermissionGranter(instance, permissionGranterProvider.get());
    // This is the first of the two ApiRouterFacade lookups and goes through the
    // ApiRouting-qualified provider.
    injectApiRouterAccessor(instance, apiRouterAccessorProvider.get());
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectPushInfoProvider(instance, pushInfoProvider.get());
    injectVaccineInfoProvider(instance, vaccineInfoProvider.get());
    injectDeviceScreenSecureProvider(instance, deviceScreenSecureProvider.get());
    injectWearEventBus(instance, wearEventBusProvider.get());
    // coreAppConfig is looked up just before welriTecAppInfoProvider, whose factory asks for an
    // AppInfo2 again when it builds a DeviceInfoProvider.
    injectCoreAppConfig(instance, coreAppConfigProvider.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectWelriTecIdCardConfigProvider(instance, welriTecIdCardConfigProvider.get());
    injectDynamicThemeApplier(instance, dynamicThemeApplierProvider.get());
    injectCaptureBlocker(instance, captureBlockerProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    // For example, if this 20th lookup throws, commonPreferencesRepository through
    // uiReloadEventBus are already set, while apiPhaseProvider and every field after it remain as
    // they were.
    injectPayAuthChecker(instance, payAuthCheckerProvider.get());
    injectApiPhaseProvider(instance, apiPhaseProvider.get());
    injectPayCookieProvider(instance, payCookieProvider.get());
    // This is the second ApiRouterFacade lookup, through the SchemeEntryPoint-qualified provider,
    // and it is independent of the ApiRouting lookup above.
    injectSchemeApiRouterAccessor(instance, schemeApiRouterAccessorProvider.get());
    injectBlobDataController(instance, blobDataControllerProvider.get());
    injectAntivirusChecker(instance, antivirusCheckerProvider.get());
    injectWebViewFileDownloadSupport(instance, webViewFileDownloadSupportProvider.get());
    injectTtsController(instance, ttsControllerProvider.get());
    injectKeepScreenOnController(instance, keepScreenOnControllerProvider.get());
    injectBannerClient(instance, bannerClientProvider.get());
    // devSettingProvider is looked up after welriTecIdCardConfigProvider, which has already
    // requested its own DevSettingProvider through its factory.
    injectDevSettingProvider(instance, devSettingProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectVibrationWrapper(instance, vibrationWrapperProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectWebViewUrlPolicyManager(instance, webViewUrlPolicyManagerProvider.get());
    injectEltetecAdLauncher(instance, eltetecAdLauncherProvider.get());
    injectWalletEventBus(instance, walletEventBusProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    // This is the last lookup. Once it returns, all 38 fragment fields have been assigned in this
    // call.
    injectAgePolicyResolver(instance, agePolicyResolverProvider.get());
  }

  // Assigns commonPreferencesRepository on the fragment and nothing else, replacing any earlier
  // value. Like each static setter below, it can be called without injectMembers() to set one
  // field by hand.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.commonPreferencesRepository")
  public static void injectCommonPreferencesRepository(BaseWebViewFragment instance,
      CommonPreferencesRepository commonPreferencesRepository) {
    instance.commonPreferencesRepository = commonPreferencesRepository;
  }

  // Writes appCommonPreferenceRepository, an AppCommonPreferenceRepository, which is a different
  // type from the CommonPreferencesRepository written by the setter above.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(BaseWebViewFragment instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.networkFailRetryScheduler")
  public static void injectNetworkFailRetryScheduler(BaseWebViewFragment instance,
      NetworkFailRetryScheduler networkFailRetryScheduler) {
    instance.networkFailRetryScheduler = networkFailRetryScheduler;
  }

  // Sets only the fragment's own authSession. Writing a new value here leaves the AuthSession
  // inside welriTecAuthInfoProvider unchanged.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.authSession")
  public static void injectAuthSession(BaseWebViewFragment instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.featureNavigator")
  public static void injectFeatureNavigator(BaseWebViewFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.permissionGranter")
  public static void injectPermissionGranter(BaseWebViewFragment instance,
      PermissionGranter permissionGranter) {
    instance.permissionGranter = permissionGranter;
  }

  // Carries the ApiRouting qualifier, so this field receives the ApiRouting binding and not the
  // SchemeEntryPoint one.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.apiRouterAccessor")
  @ApiRouting
  public static void injectApiRouterAccessor(BaseWebViewFragment instance,
      ApiRouterFacade apiRouterAccessor) {
    instance.apiRouterAccessor = apiRouterAccessor;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.appConfigProvider")
  public static void injectAppConfigProvider(BaseWebViewFragment instance,
      AppConfigStore appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.pushInfoProvider")
  public static void injectPushInfoProvider(BaseWebViewFragment instance,
      PushInfoProvider pushInfoProvider) {
    instance.pushInfoProvider = pushInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.vaccineInfoProvider")
  public static void injectVaccineInfoProvider(BaseWebViewFragment instance,
      VaccineRepository vaccineInfoProvider) {
    instance.vaccineInfoProvider = vaccineInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.deviceScreenSecureProvider")
  public static void injectDeviceScreenSecureProvider(BaseWebViewFragment instance,
      SecurityStatus deviceScreenSecureProvider) {
    instance.deviceScreenSecureProvider = deviceScreenSecureProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.wearEventBus")
  public static void injectWearEventBus(BaseWebViewFragment instance,
      HandheldWearEventBus wearEventBus) {
    instance.wearEventBus = wearEventBus;
  }

  // Only the fragment's coreAppConfig field changes. A DeviceInfoProvider already built from
  // another AppInfo2 keeps its own.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.coreAppConfig")
  public static void injectCoreAppConfig(BaseWebViewFragment instance,
      AppInfo2 coreAppConfig) {
    instance.coreAppConfig = coreAppConfig;
  }

  // Replaces only the fragment's reference. The DeviceInfo2 and AppInfo2 inside the new object are
  // whatever its factory was given.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(BaseWebViewFragment instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  // Replaces the fragment's AuthSessionInfoProvider. The AuthSession and AuthInfo inside it came
  // from the providers of WelriTecAuthInfoProviderFactory.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(BaseWebViewFragment instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  // Sets the ID card config object, and the fragment's separate devSettingProvider field is left
  // as it is.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.welriTecIdCardConfigProvider")
  public static void injectWelriTecIdCardConfigProvider(BaseWebViewFragment instance,
      WelriTecIdCardConfigProvider welriTecIdCardConfigProvider) {
    instance.welriTecIdCardConfigProvider = welriTecIdCardConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.dynamicThemeApplier")
  public static void injectDynamicThemeApplier(BaseWebViewFragment instance,
      DynamicThemeApplier dynamicThemeApplier) {
    instance.dynamicThemeApplier = dynamicThemeApplier;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.captureBlocker")
  public static void injectCaptureBlocker(BaseWebViewFragment instance,
      CaptureBlockerClient captureBlocker) {
    instance.captureBlocker = captureBlocker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(BaseWebViewFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.payAuthChecker")
  public static void injectPayAuthChecker(BaseWebViewFragment instance,
      PayAuthChecker payAuthChecker) {
    instance.payAuthChecker = payAuthChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.apiPhaseProvider")
  public static void injectApiPhaseProvider(BaseWebViewFragment instance,
      ApiPhaseResolver apiPhaseProvider) {
    instance.apiPhaseProvider = apiPhaseProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.payCookieProvider")
  public static void injectPayCookieProvider(BaseWebViewFragment instance,
      WebStorageProvider payCookieProvider) {
    instance.payCookieProvider = payCookieProvider;
  }

  // Carries the SchemeEntryPoint qualifier and is the counterpart of injectApiRouterAccessor. Both
  // write an ApiRouterFacade, but to different fields.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.schemeApiRouterAccessor")
  @SchemeEntryPoint
  public static void injectSchemeApiRouterAccessor(BaseWebViewFragment instance,
      ApiRouterFacade schemeApiRouterAccessor) {
    instance.schemeApiRouterAccessor = schemeApiRouterAccessor;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.blobDataController")
  public static void injectBlobDataController(BaseWebViewFragment instance,
      WebViewBlobDataController blobDataController) {
    instance.blobDataController = blobDataController;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.antivirusChecker")
  public static void injectAntivirusChecker(BaseWebViewFragment instance,
      AntivirusChecker antivirusChecker) {
    instance.antivirusChecker = antivirusChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.webViewFileDownloadSupport")
  public static void injectWebViewFileDownloadSupport(BaseWebViewFragment instance,
      WebViewFileDownloadSupport webViewFileDownloadSupport) {
    instance.webViewFileDownloadSupport = webViewFileDownloadSupport;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.ttsController")
  public static void injectTtsController(BaseWebViewFragment instance, TTSController ttsController) {
    instance.ttsController = ttsController;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.keepScreenOnController")
  public static void injectKeepScreenOnController(BaseWebViewFragment instance,
      KeepScreenOnController keepScreenOnController) {
    instance.keepScreenOnController = keepScreenOnController;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.bannerClient")
  public static void injectBannerClient(BaseWebViewFragment instance, BannerClient bannerClient) {
    instance.bannerClient = bannerClient;
  }

  // Writes the direct devSettingProvider field only. The DevSettingProvider inside
  // welriTecIdCardConfigProvider is not updated by this call.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.devSettingProvider")
  public static void injectDevSettingProvider(BaseWebViewFragment instance,
      DevSettingProvider devSettingProvider) {
    instance.devSettingProvider = devSettingProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.stackableToastClient")
  public static void injectStackableToastClient(BaseWebViewFragment instance,
      StackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.vibrationWrapper")
  public static void injectVibrationWrapper(BaseWebViewFragment instance,
      ContextVibrator vibrationWrapper) {
    instance.vibrationWrapper = vibrationWrapper;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(BaseWebViewFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.webViewUrlPolicyManager")
  public static void injectWebViewUrlPolicyManager(BaseWebViewFragment instance,
      WebViewUrlPolicyManager webViewUrlPolicyManager) {
    instance.webViewUrlPolicyManager = webViewUrlPolicyManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.eltetecAdLauncher")
  public static void injectEltetecAdLauncher(BaseWebViewFragment instance,
      EltetecOfferwallHelper eltetecAdLauncher) {
    instance.eltetecAdLauncher = eltetecAdLauncher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.walletEventBus")
  public static void injectWalletEventBus(BaseWebViewFragment instance,
      WalletEventBus walletEventBus) {
    instance.walletEventBus = walletEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(BaseWebViewFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  // This is the last setter that injectMembers() calls. Any setup that needs every field must wait
  // until injectMembers() returns.
  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment.agePolicyResolver")
  public static void injectAgePolicyResolver(BaseWebViewFragment instance,
      AgePolicyResolver agePolicyResolver) {
    instance.agePolicyResolver = agePolicyResolver;
  }
}
