/*
 * Fills the dependency fields of a MainFragment that already exists, using thirty-seven Dagger
 * providers. The providers are handed in once, through create or the constructor, and are then
 * held unchanged. Nothing is resolved until injectMembers runs. That method asks each provider for
 * one object, in a fixed order, and passes it to a matching public static inject method. Each
 * inject method writes its value straight into the fragment field named in its
 * InjectedFieldSignature. Because these writes are plain field assignments from this package,
 * every target field on MainFragment must stay non-private.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler;
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.notice.AppNoticeEventBus;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.preferences.LauncherIconManager;
import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.auth.LogoutMonitor;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresher;
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager;
import com.pririnor.payapp.feature.webview.banner.BannerHost;
import com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProvider;
import com.pririnor.payapp.firebase.fcm.PushTokenMediator;
import com.pririnor.payapp.thirdparty.mss.MssChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;
import com.pririnor.payapp.feature.webview.banner.BannerClient;
import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCache;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.firebase.fcm.CustomPushNotifier;
import app.di.providers.PayAppCountryMediator;
import app.state.ReadyStateHolder;
import app.webview.nav.WebViewNavigator;
import app.devsettings.DevSettingProvider;
import app.preferences.BottomTabTooltipPolicyController;
import appinit.AppInitializer;
import coroutine.AppCoroutineScope;
import vaccine.store.DialogLauncher;
import dashboard.DashboardWebPageRouter;
import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Implements the Dagger MembersInjector contract. It never constructs a MainFragment; it only sets
 * fields on an instance created elsewhere and passed to injectMembers.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  /**
   * Each provider field is final and is set once by the constructor, so the providers an injector
   * uses cannot change after it is built. To use different providers, build another injector
   * through create.
   */
  public final Provider<PermissionGranter> permissionGranterProvider;

  /**
   * The product of this provider is itself a PayFirebaseTokenProvider, which is why the name ends
   * in ProviderProvider. Calling get() here yields that object.
   */
  public final Provider<PayFirebaseTokenProvider> payFirebaseTokenProviderProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  /**
   * The name mentions a ready provider, but the type is ReadyStateHolder. The generic type, not
   * the name, decides which binding fills MainFragment.appUiReadyProvider.
   */
  public final Provider<ReadyStateHolder> appUiReadyProviderProvider;

  public final Provider<DashboardWebPageRouter> dashboardWebPageRouterProvider;

  public final Provider<MssChecker> mssCheckerProvider;

  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  /**
   * This field is typed AppInitializer even though its name mentions a navigator. Whatever binding
   * supplies AppInitializer is what lands in MainFragment.devToolNavigator.
   */
  public final Provider<AppInitializer> devToolNavigatorProvider;

  public final Provider<StackableToastHost> stackableToastHostProvider;

  public final Provider<BannerHost> bannerHostProvider;

  public final Provider<BannerClient> bannerClientProvider;

  /**
   * This field carries a WebViewNavigator under the inAppBrowser name. If the type changes, the
   * field, both constructor and create parameters, and injectInAppBrowser must all change
   * together.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  /**
   * Supplies a DialogLauncher for the fragment field named vaccineLauncher.
   */
  public final Provider<DialogLauncher> vaccineLauncherProvider;

  public final Provider<DevSettingProvider> devSettingProviderProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<PushTokenMediator> pushTokenMediatorProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<OverseasConfigurationsRefresher> overseasConfigurationsRefresherProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<BottomTabTooltipPolicyController> bottomTabTooltipPolicyControllerProvider;

  public final Provider<AppStateProvider> appStateProviderProvider;

  /**
   * Supplies an AppConfigStore for the fragment field named appConfigProvider. The fragment
   * receives the store itself, not this Provider wrapper.
   */
  public final Provider<AppConfigStore> appConfigProviderProvider;

  public final Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider;

  public final Provider<PayAppCountryRefresher> payAppCountryRefresherProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppsFlyerHandler> appsFlyerHandlerProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<AppNoticeEventBus> appNoticeEventBusProvider;

  public final Provider<CustomPushNotifier> customPushNotifierProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<LogoutMonitor> logoutMonitorProvider;

  public final Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider;

  public final Provider<LauncherIconManager> launcherIconManagerProvider;

  public final Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider;

  /**
   * This is the last provider field. Its position matches the last constructor parameter and the
   * last create argument.
   */
  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  /**
   * The constructor only stores references and calls no get(), so building an injector creates no
   * dependency objects and cannot throw. Argument order matters only by position. Since all
   * thirty-seven provider generic types differ, swapping two arguments fails to compile rather
   * than binding the wrong object.
   */
  public MainFragmentMembersInjector(Provider<PermissionGranter> permissionGranterProvider,
      Provider<PayFirebaseTokenProvider> payFirebaseTokenProviderProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<DashboardWebPageRouter> dashboardWebPageRouterProvider,
      Provider<MssChecker> mssCheckerProvider, Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<AppInitializer> devToolNavigatorProvider,
      Provider<StackableToastHost> stackableToastHostProvider, Provider<BannerHost> bannerHostProvider,
      Provider<BannerClient> bannerClientProvider, Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<DevSettingProvider> devSettingProviderProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PushTokenMediator> pushTokenMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<OverseasConfigurationsRefresher> overseasConfigurationsRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<BottomTabTooltipPolicyController> bottomTabTooltipPolicyControllerProvider,
      Provider<AppStateProvider> appStateProviderProvider,
      Provider<AppConfigStore> appConfigProviderProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<PayAppCountryRefresher> payAppCountryRefresherProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppsFlyerHandler> appsFlyerHandlerProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppNoticeEventBus> appNoticeEventBusProvider,
      Provider<CustomPushNotifier> customPushNotifierProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<WalletEventBus> walletEventBusProvider, Provider<LogoutMonitor> logoutMonitorProvider,
      Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider,
      Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    // Each argument is stored as given, null included. A null provider shows up only later, as a
    // NullPointerException when injectMembers calls get() on it.
    this.permissionGranterProvider = permissionGranterProvider;
    this.payFirebaseTokenProviderProvider = payFirebaseTokenProviderProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.appUiReadyProviderProvider = appUiReadyProviderProvider;
    this.dashboardWebPageRouterProvider = dashboardWebPageRouterProvider;
    this.mssCheckerProvider = mssCheckerProvider;
    this.antivirusCheckerProvider = antivirusCheckerProvider;
    this.devToolNavigatorProvider = devToolNavigatorProvider;
    this.stackableToastHostProvider = stackableToastHostProvider;
    this.bannerHostProvider = bannerHostProvider;
    this.bannerClientProvider = bannerClientProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.vaccineLauncherProvider = vaccineLauncherProvider;
    this.devSettingProviderProvider = devSettingProviderProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.pushTokenMediatorProvider = pushTokenMediatorProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
    // The refresher provider is stored apart from the OverseasConfigurationsCache provider
    // assigned below. The two types come from independent bindings.
    this.overseasConfigurationsRefresherProvider = overseasConfigurationsRefresherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.bottomTabTooltipPolicyControllerProvider = bottomTabTooltipPolicyControllerProvider;
    this.appStateProviderProvider = appStateProviderProvider;
    this.appConfigProviderProvider = appConfigProviderProvider;
    this.commonPreferencesRepositoryProvider = commonPreferencesRepositoryProvider;
    this.payAppCountryRefresherProvider = payAppCountryRefresherProvider;
    this.authSessionProvider = authSessionProvider;
    this.appsFlyerHandlerProvider = appsFlyerHandlerProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.appNoticeEventBusProvider = appNoticeEventBusProvider;
    this.customPushNotifierProvider = customPushNotifierProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.logoutMonitorProvider = logoutMonitorProvider;
    this.walletBalanceCardStyleManagerProvider = walletBalanceCardStyleManagerProvider;
    this.launcherIconManagerProvider = launcherIconManagerProvider;
    this.overseasConfigurationsCacheProvider = overseasConfigurationsCacheProvider;
    // This is the final assignment. The constructor does no checks of any kind on its arguments.
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
  }

  /**
   * Fetches each dependency with one get() per provider, per call. Whether two fragments, or two
   * calls on one fragment, receive the same object therefore depends on how each provider is
   * bound. Calling this again on the same fragment fetches everything afresh and overwrites every
   * field.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    // get() is evaluated before the static setter is entered. So if instance is null, the
    // permission granter is still fetched, and the NullPointerException comes from the assignment
    // inside injectPermissionGranter.
    injectPermissionGranter(instance, permissionGranterProvider.get());
    injectPayFirebaseTokenProvider(instance, payFirebaseTokenProviderProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProviderProvider.get());
    // If any get() throws, the fields written by earlier lines stay set and those below keep their
    // previous values, leaving the fragment partly injected. The order of these lines therefore
    // decides which fields are filled when a failure happens.
    injectDashboardWebPageRouter(instance, dashboardWebPageRouterProvider.get());
    injectMssChecker(instance, mssCheckerProvider.get());
    injectAntivirusChecker(instance, antivirusCheckerProvider.get());
    injectDevToolNavigator(instance, devToolNavigatorProvider.get());
    // StackableToastHost and the StackableToastClient fetched further down are separate types with
    // separate providers. Whether they are the same object depends only on their bindings, not on
    // this method.
    injectStackableToastHost(instance, stackableToastHostProvider.get());
    // Likewise, BannerHost here and BannerClient on the next line come from two independent
    // providers and go into two different fields.
    injectBannerHost(instance, bannerHostProvider.get());
    injectBannerClient(instance, bannerClientProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    // No result is checked for null anywhere in this method. A provider that returns null leaves
    // the matching fragment field null, and the remaining fields are still injected.
    injectVaccineLauncher(instance, vaccineLauncherProvider.get());
    injectDevSettingProvider(instance, devSettingProviderProvider.get());
    // AppCommonPreferenceRepository is a different type from the CommonPreferencesRepository
    // injected further down. Each has its own provider and field, so a binding for one never fills
    // the other.
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    injectPushTokenMediator(instance, pushTokenMediatorProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectOverseasConfigurationsRefresher(instance, overseasConfigurationsRefresherProvider.get());
    // The coroutine scope is fetched the same way as every other dependency. No scope is created
    // or started here.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectBottomTabTooltipPolicyController(instance, bottomTabTooltipPolicyControllerProvider.get());
    injectAppStateProvider(instance, appStateProviderProvider.get());
    injectAppConfigProvider(instance, appConfigProviderProvider.get());
    injectCommonPreferencesRepository(instance, commonPreferencesRepositoryProvider.get());
    // PayAppCountryRefresher and the PayAppCountryMediator injected last are distinct types with
    // their own providers and fields.
    injectPayAppCountryRefresher(instance, payAppCountryRefresherProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectAppsFlyerHandler(instance, appsFlyerHandlerProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectAppNoticeEventBus(instance, appNoticeEventBusProvider.get());
    injectCustomPushNotifier(instance, customPushNotifierProvider.get());
    injectAgePolicyResolver(instance, agePolicyResolverProvider.get());
    injectWalletEventBus(instance, walletEventBusProvider.get());
    injectLogoutMonitor(instance, logoutMonitorProvider.get());
    injectWalletBalanceCardStyleManager(instance, walletBalanceCardStyleManagerProvider.get());
    injectLauncherIconManager(instance, launcherIconManagerProvider.get());
    injectOverseasConfigurationsCache(instance, overseasConfigurationsCacheProvider.get());
    // This is the last write. When it returns, all thirty-seven fields have been assigned during
    // this call, unless an earlier get() threw.
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor. It adds no
   * checks or caching, so each call yields a separate injector. The return type exposes only the
   * MembersInjector interface to callers.
   */
  public static MembersInjector<MainFragment> create(
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<PayFirebaseTokenProvider> payFirebaseTokenProviderProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<DashboardWebPageRouter> dashboardWebPageRouterProvider,
      Provider<MssChecker> mssCheckerProvider, Provider<AntivirusChecker> antivirusCheckerProvider,
      Provider<AppInitializer> devToolNavigatorProvider,
      Provider<StackableToastHost> stackableToastHostProvider, Provider<BannerHost> bannerHostProvider,
      Provider<BannerClient> bannerClientProvider, Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<DevSettingProvider> devSettingProviderProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PushTokenMediator> pushTokenMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<OverseasConfigurationsRefresher> overseasConfigurationsRefresherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<BottomTabTooltipPolicyController> bottomTabTooltipPolicyControllerProvider,
      Provider<AppStateProvider> appStateProviderProvider,
      Provider<AppConfigStore> appConfigProviderProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<PayAppCountryRefresher> payAppCountryRefresherProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppsFlyerHandler> appsFlyerHandlerProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppNoticeEventBus> appNoticeEventBusProvider,
      Provider<CustomPushNotifier> customPushNotifierProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<WalletEventBus> walletEventBusProvider, Provider<LogoutMonitor> logoutMonitorProvider,
      Provider<WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider,
      Provider<OverseasConfigurationsCache> overseasConfigurationsCacheProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    // The argument order mirrors the constructor signature. Because each provider's generic type
    // is distinct, any reordering here is caught by the type checker.
    return new MainFragmentMembersInjector(permissionGranterProvider, payFirebaseTokenProviderProvider, featureNavigatorProvider, appUiReadyProviderProvider, dashboardWebPageRouterProvider, mssCheckerProvider, antivirusCheckerProvider, devToolNavigatorProvider, stackableToastHostProvider, bannerHostProvider, bannerClientProvider, inAppBrowserProvider, vaccineLauncherProvider, devSettingProviderProvider, appCommonPreferenceRepositoryProvider, pushTokenMediatorProvider, paymentInMemoryRepositoryProvider, stackableToastClientProvider, overseasConfigurationsRefresherProvider, applicationScopeProvider, bottomTabTooltipPolicyControllerProvider, appStateProviderProvider, appConfigProviderProvider, commonPreferencesRepositoryProvider, payAppCountryRefresherProvider, authSessionProvider, appsFlyerHandlerProvider, paymentEventBusProvider, appNoticeEventBusProvider, customPushNotifierProvider, agePolicyResolverProvider, walletEventBusProvider, logoutMonitorProvider, walletBalanceCardStyleManagerProvider, launcherIconManagerProvider, overseasConfigurationsCacheProvider, payAppCountryMediatorProvider);
  }

  /**
   * The signature string records which MainFragment field this method writes. Keep it naming the
   * same field as the assignment below, or the metadata and the code will disagree.
   */
  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.permissionGranter")
  public static void injectPermissionGranter(MainFragment instance,
      PermissionGranter permissionGranter) {
    // The method is public and static, so a caller can set this one field without building an
    // injector or touching the other thirty-six. The direct assignment means
    // MainFragment.permissionGranter must not be private.
    instance.permissionGranter = permissionGranter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.payFirebaseTokenProvider")
  public static void injectPayFirebaseTokenProvider(MainFragment instance,
      PayFirebaseTokenProvider payFirebaseTokenProvider) {
    // Each setter stores its argument unchanged, null included, and overwrites any previous value
    // without reading it.
    instance.payFirebaseTokenProvider = payFirebaseTokenProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.featureNavigator")
  public static void injectFeatureNavigator(MainFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(MainFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    // Writes a ReadyStateHolder into the field named appUiReadyProvider. Callers outside
    // injectMembers must pass that type, whatever the name suggests.
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.dashboardWebPageRouter")
  public static void injectDashboardWebPageRouter(MainFragment instance,
      DashboardWebPageRouter dashboardWebPageRouter) {
    instance.dashboardWebPageRouter = dashboardWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.mssChecker")
  public static void injectMssChecker(MainFragment instance, MssChecker mssChecker) {
    // A setter has no effect beyond this assignment. Any work tied to obtaining the checker
    // happens in the provider's get() call inside injectMembers.
    instance.mssChecker = mssChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.antivirusChecker")
  public static void injectAntivirusChecker(MainFragment instance,
      AntivirusChecker antivirusChecker) {
    instance.antivirusChecker = antivirusChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.devToolNavigator")
  public static void injectDevToolNavigator(MainFragment instance, AppInitializer devToolNavigator) {
    // Writes an AppInitializer into devToolNavigator. Code calling this directly must supply an
    // AppInitializer, not a navigator type.
    instance.devToolNavigator = devToolNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.stackableToastHost")
  public static void injectStackableToastHost(MainFragment instance,
      StackableToastHost stackableToastHost) {
    instance.stackableToastHost = stackableToastHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.bannerHost")
  public static void injectBannerHost(MainFragment instance, BannerHost bannerHost) {
    instance.bannerHost = bannerHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.bannerClient")
  public static void injectBannerClient(MainFragment instance, BannerClient bannerClient) {
    instance.bannerClient = bannerClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.inAppBrowser")
  public static void injectInAppBrowser(MainFragment instance, WebViewNavigator inAppBrowser) {
    // The inAppBrowser field receives a WebViewNavigator that has already been resolved.
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.vaccineLauncher")
  public static void injectVaccineLauncher(MainFragment instance, DialogLauncher vaccineLauncher) {
    // The vaccineLauncher field receives a DialogLauncher instance.
    instance.vaccineLauncher = vaccineLauncher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.devSettingProvider")
  public static void injectDevSettingProvider(MainFragment instance,
      DevSettingProvider devSettingProvider) {
    instance.devSettingProvider = devSettingProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(MainFragment instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.pushTokenMediator")
  public static void injectPushTokenMediator(MainFragment instance,
      PushTokenMediator pushTokenMediator) {
    instance.pushTokenMediator = pushTokenMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(MainFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    // The repository passed in is stored by reference. The fragment and any other holder of the
    // same object see the same instance.
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.stackableToastClient")
  public static void injectStackableToastClient(MainFragment instance,
      StackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.overseasConfigurationsRefresher")
  public static void injectOverseasConfigurationsRefresher(MainFragment instance,
      OverseasConfigurationsRefresher overseasConfigurationsRefresher) {
    instance.overseasConfigurationsRefresher = overseasConfigurationsRefresher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.applicationScope")
  public static void injectApplicationScope(MainFragment instance,
      AppCoroutineScope applicationScope) {
    // Stores the AppCoroutineScope exactly as given; this method does not launch, cancel or
    // otherwise use the scope.
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.bottomTabTooltipPolicyController")
  public static void injectBottomTabTooltipPolicyController(MainFragment instance,
      BottomTabTooltipPolicyController bottomTabTooltipPolicyController) {
    instance.bottomTabTooltipPolicyController = bottomTabTooltipPolicyController;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appStateProvider")
  public static void injectAppStateProvider(MainFragment instance,
      AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appConfigProvider")
  public static void injectAppConfigProvider(MainFragment instance, AppConfigStore appConfigProvider)
   {
    // appConfigProvider holds an AppConfigStore, not a provider of one. The value is already
    // resolved when it arrives here, so the fragment cannot postpone creating it.
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.commonPreferencesRepository")
  public static void injectCommonPreferencesRepository(MainFragment instance,
      CommonPreferencesRepository commonPreferencesRepository) {
    instance.commonPreferencesRepository = commonPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.payAppCountryRefresher")
  public static void injectPayAppCountryRefresher(MainFragment instance,
      PayAppCountryRefresher payAppCountryRefresher) {
    instance.payAppCountryRefresher = payAppCountryRefresher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.authSession")
  public static void injectAuthSession(MainFragment instance, AuthSession authSession) {
    // The session object is assigned as-is. This setter checks nothing about its state.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appsFlyerHandler")
  public static void injectAppsFlyerHandler(MainFragment instance, AppsFlyerHandler appsFlyerHandler)
   {
    instance.appsFlyerHandler = appsFlyerHandler;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.paymentEventBus")
  public static void injectPaymentEventBus(MainFragment instance, PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.appNoticeEventBus")
  public static void injectAppNoticeEventBus(MainFragment instance,
      AppNoticeEventBus appNoticeEventBus) {
    // Called from injectMembers after the payment event bus and before the push notifier. When
    // called on its own, it can run in any order relative to the other setters.
    instance.appNoticeEventBus = appNoticeEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.customPushNotifier")
  public static void injectCustomPushNotifier(MainFragment instance,
      CustomPushNotifier customPushNotifier) {
    instance.customPushNotifier = customPushNotifier;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.agePolicyResolver")
  public static void injectAgePolicyResolver(MainFragment instance,
      AgePolicyResolver agePolicyResolver) {
    instance.agePolicyResolver = agePolicyResolver;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.walletEventBus")
  public static void injectWalletEventBus(MainFragment instance, WalletEventBus walletEventBus) {
    instance.walletEventBus = walletEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.logoutMonitor")
  public static void injectLogoutMonitor(MainFragment instance, LogoutMonitor logoutMonitor) {
    // The monitor is stored and nothing else; this setter neither registers nor observes anything
    // with it.
    instance.logoutMonitor = logoutMonitor;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.walletBalanceCardStyleManager")
  public static void injectWalletBalanceCardStyleManager(MainFragment instance,
      WalletBalanceCardStyleManager walletBalanceCardStyleManager) {
    instance.walletBalanceCardStyleManager = walletBalanceCardStyleManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.launcherIconManager")
  public static void injectLauncherIconManager(MainFragment instance,
      LauncherIconManager launcherIconManager) {
    instance.launcherIconManager = launcherIconManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.overseasConfigurationsCache")
  public static void injectOverseasConfigurationsCache(MainFragment instance,
      OverseasConfigurationsCache overseasConfigurationsCache) {
    // Fills the cache field that is separate from the overseasConfigurationsRefresher field set
    // earlier. The two setters are independent and neither reads the other.
    instance.overseasConfigurationsCache = overseasConfigurationsCache;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(MainFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    // This is the final setter. Like the others it returns nothing and only performs this
    // assignment, so a call touches only this one field of the fragment.
    instance.payAppCountryMediator = payAppCountryMediator;
  }
}
