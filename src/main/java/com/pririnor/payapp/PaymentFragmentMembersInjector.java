/*
 * Fills the dependency fields of a PaymentFragment from thirty-seven Dagger providers. The
 * constructor, or the static create() factory that forwards to it, stores one provider per field;
 * injectMembers() then calls get() on each provider in turn and passes the result to a static
 * method that assigns one field. Those static methods can also be called on their own, and each is
 * tied to its target field by the signature string in its annotation. The injector holds no state
 * besides the provider references, so one instance can fill any number of fragments.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher;
import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.location.LocationManager;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.notice.AppNoticeEventBus;
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationUrlBuilder;
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.common.secure.CaptureBlockerClient;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.auth.LogoutMonitor;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.PaymentUiHandler;
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryMainHeaderFactory;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;
import com.pririnor.payapp.feature.pay.ui.scheme.PaymentSchemeProcessor;
import com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProvider;
import com.pririnor.payapp.feature.webview.banner.BannerClient;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;

import app.di.providers.PayAppCountryMediator;
import app.devsettings.DevSettingProvider;
import app.info.AppInfo2;
import swipe.ViewPagerSwipeEnabler;
import app.state.ReadyStateHolder;
import app.webview.nav.WebViewNavigator;
import apiroute2.ApiRouterFacade;
import di.provider.DynamicThemeApplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implementing dagger.MembersInjector means code that holds this only as
 * MembersInjector<PaymentFragment> can still fill a fragment that was created outside the
 * dependency graph.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
public final class PaymentFragmentMembersInjector implements dagger.MembersInjector<PaymentFragment> {
    /**
     * Each provider field is final and set once in the constructor; the order here matches the
     * constructor parameters and the calls in injectMembers(), which keeps the three lists easy to
     * compare when a dependency is added or removed.
     */
    public final Provider<NotificationUrlBuilder> notificationWebPageRouterProvider;
    public final Provider<FeatureNavigator> featureNavigatorProvider;
    public final Provider<DynamicThemeApplier> dynamicThemeApplierProvider;
    public final Provider<ViewPagerSwipeEnabler> viewPagerSwipeEnablerProvider;
    public final Provider<FeatureNotificationCenter> featureNotificationCenterProvider;
    /**
     * Two providers share the type ApiRouterFacade, so the compiler cannot tell them apart: the
     * sixth and seventh constructor arguments must stay in this order, since swapping them still
     * compiles but gives each field the other's instance.
     */
    public final Provider<ApiRouterFacade> apiRouterAccessorProvider;
    /**
     * Feeds appBaseApiRouterAccessor; its inject method carries no qualifier annotation, unlike
     * the one for apiRouterAccessor.
     */
    public final Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider;
    public final Provider<BannerClient> bannerClientProvider;
    public final Provider<ReadyStateHolder> appUiReadyProviderProvider;
    public final Provider<WebViewNavigator> inAppBrowserProvider;
    public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;
    public final Provider<UiReloadEventBus> uiReloadEventBusProvider;
    public final Provider<PaymentEventBus> paymentEventBusProvider;
    public final Provider<HandheldWearEventBus> wearEventBusProvider;
    public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;
    public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;
    public final Provider<StackableToastClient> stackableToastClientProvider;
    public final Provider<PaymentUiHandler> paymentUiHandlerProvider;
    public final Provider<CaptureBlockerClient> captureBlockerClientProvider;
    public final Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider;
    public final Provider<PermissionGranter> permissionGranterProvider;
    /**
     * Provider fields are named after the fragment field they fill plus Provider, not after their
     * type, so this one, typed DeviceInfoProvider, pairs with welriTecAppInfoProvider by name.
     */
    public final Provider<DeviceInfoProvider> welriTecAppInfoProviderProvider;
    public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProviderProvider;
    public final Provider<TransportEntryProvider> transportEntryProviderProvider;
    public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;
    public final Provider<AppInfo2> coreAppConfigProvider;
    public final Provider<AppNoticeEventBus> appNoticeEventBusProvider;
    public final Provider<PaymentSchemeProcessor> paymentSchemeProcessorProvider;
    public final Provider<PayAppCountryRefresher> payAppCountryRefresherProvider;
    public final Provider<PayPointRefresher> payPointRefresherProvider;
    public final Provider<AppStateProvider> appStateProviderProvider;
    public final Provider<PaymentHistoryMainHeaderFactory> paymentHistoryMainHeaderFactoryProvider;
    public final Provider<DevSettingProvider> devSettingProviderProvider;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<LogoutMonitor> logoutMonitorProvider;
    public final Provider<LocationManager> locationManagerProvider;
    public final Provider<AgePolicyResolver> agePolicyResolverProvider;

    /**
     * Only stores references; no get() is called here, so building the injector creates none of
     * the dependencies, and a null provider is not noticed until injectMembers() calls get() on
     * it.
     */
    public PaymentFragmentMembersInjector(Provider<NotificationUrlBuilder> notificationWebPageRouterProvider, Provider<FeatureNavigator> featureNavigatorProvider, Provider<DynamicThemeApplier> dynamicThemeApplierProvider, Provider<ViewPagerSwipeEnabler> viewPagerSwipeEnablerProvider, Provider<FeatureNotificationCenter> featureNotificationCenterProvider, Provider<ApiRouterFacade> apiRouterAccessorProvider, Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider, Provider<BannerClient> bannerClientProvider, Provider<ReadyStateHolder> appUiReadyProviderProvider, Provider<WebViewNavigator> inAppBrowserProvider, Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider, Provider<UiReloadEventBus> uiReloadEventBusProvider, Provider<PaymentEventBus> paymentEventBusProvider, Provider<HandheldWearEventBus> wearEventBusProvider, Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider, Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider, Provider<StackableToastClient> stackableToastClientProvider, Provider<PaymentUiHandler> paymentUiHandlerProvider, Provider<CaptureBlockerClient> captureBlockerClientProvider, Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider, Provider<PermissionGranter> permissionGranterProvider, Provider<DeviceInfoProvider> welriTecAppInfoProviderProvider, Provider<AuthSessionInfoProvider> welriTecAuthInfoProviderProvider, Provider<TransportEntryProvider> transportEntryProviderProvider, Provider<PayAppCountryMediator> payAppCountryMediatorProvider, Provider<AppInfo2> coreAppConfigProvider, Provider<AppNoticeEventBus> appNoticeEventBusProvider, Provider<PaymentSchemeProcessor> paymentSchemeProcessorProvider, Provider<PayAppCountryRefresher> payAppCountryRefresherProvider, Provider<PayPointRefresher> payPointRefresherProvider, Provider<AppStateProvider> appStateProviderProvider, Provider<PaymentHistoryMainHeaderFactory> paymentHistoryMainHeaderFactoryProvider, Provider<DevSettingProvider> devSettingProviderProvider, Provider<AuthSession> authSessionProvider, Provider<LogoutMonitor> logoutMonitorProvider, Provider<LocationManager> locationManagerProvider, Provider<AgePolicyResolver> agePolicyResolverProvider) {
        // Assignments follow parameter order and check nothing; every provider passed in, null or
        // not, is kept as it is.
        this.notificationWebPageRouterProvider = notificationWebPageRouterProvider;
        this.featureNavigatorProvider = featureNavigatorProvider;
        this.dynamicThemeApplierProvider = dynamicThemeApplierProvider;
        this.viewPagerSwipeEnablerProvider = viewPagerSwipeEnablerProvider;
        this.featureNotificationCenterProvider = featureNotificationCenterProvider;
        this.apiRouterAccessorProvider = apiRouterAccessorProvider;
        this.appBaseApiRouterAccessorProvider = appBaseApiRouterAccessorProvider;
        this.bannerClientProvider = bannerClientProvider;
        this.appUiReadyProviderProvider = appUiReadyProviderProvider;
        this.inAppBrowserProvider = inAppBrowserProvider;
        this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
        this.uiReloadEventBusProvider = uiReloadEventBusProvider;
        this.paymentEventBusProvider = paymentEventBusProvider;
        this.wearEventBusProvider = wearEventBusProvider;
        this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
        this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
        this.stackableToastClientProvider = stackableToastClientProvider;
        this.paymentUiHandlerProvider = paymentUiHandlerProvider;
        this.captureBlockerClientProvider = captureBlockerClientProvider;
        this.screenFullBrightnessClientProvider = screenFullBrightnessClientProvider;
        this.permissionGranterProvider = permissionGranterProvider;
        this.welriTecAppInfoProviderProvider = welriTecAppInfoProviderProvider;
        this.welriTecAuthInfoProviderProvider = welriTecAuthInfoProviderProvider;
        this.transportEntryProviderProvider = transportEntryProviderProvider;
        this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
        this.coreAppConfigProvider = coreAppConfigProvider;
        this.appNoticeEventBusProvider = appNoticeEventBusProvider;
        this.paymentSchemeProcessorProvider = paymentSchemeProcessorProvider;
        this.payAppCountryRefresherProvider = payAppCountryRefresherProvider;
        this.payPointRefresherProvider = payPointRefresherProvider;
        this.appStateProviderProvider = appStateProviderProvider;
        this.paymentHistoryMainHeaderFactoryProvider = paymentHistoryMainHeaderFactoryProvider;
        this.devSettingProviderProvider = devSettingProviderProvider;
        this.authSessionProvider = authSessionProvider;
        this.logoutMonitorProvider = logoutMonitorProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.agePolicyResolverProvider = agePolicyResolverProvider;
    }

    /**
     * Static and public so that generated component code can assign this field directly with an
     * instance it already holds, without going through a provider.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentEventBus")
    public static void injectPaymentEventBus(PaymentFragment paymentFragment, PaymentEventBus paymentEventBus) {
        paymentFragment.paymentEventBus = paymentEventBus;
    }

    /**
     * Writes the header factory as given; there is no null check, so a null argument just leaves
     * the field null.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentHistoryMainHeaderFactory")
    public static void injectPaymentHistoryMainHeaderFactory(PaymentFragment paymentFragment, PaymentHistoryMainHeaderFactory paymentHistoryMainHeaderFactory) {
        paymentFragment.paymentHistoryMainHeaderFactory = paymentHistoryMainHeaderFactory;
    }

    /**
     * Overwrites any value already in the field; calling injectMembers() twice on one fragment
     * replaces this repository with whatever the provider returns the second time.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentInMemoryRepository")
    public static void injectPaymentInMemoryRepository(PaymentFragment paymentFragment, PaymentInMemoryRepository paymentInMemoryRepository) {
        paymentFragment.paymentInMemoryRepository = paymentInMemoryRepository;
    }

    /**
     * Whether this is the same repository object other fragments receive depends on how the
     * binding is scoped, not on this method, which only stores the reference it gets.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentPreferencesRepository")
    public static void injectPaymentPreferencesRepository(PaymentFragment paymentFragment, PaymentPreferencesRepository paymentPreferencesRepository) {
        paymentFragment.paymentPreferencesRepository = paymentPreferencesRepository;
    }

    /**
     * The assignment compiles only while paymentSchemeProcessor in PaymentFragment stays non-final
     * and visible from this package; making the field private or final breaks this injector.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentSchemeProcessor")
    public static void injectPaymentSchemeProcessor(PaymentFragment paymentFragment, PaymentSchemeProcessor paymentSchemeProcessor) {
        paymentFragment.paymentSchemeProcessor = paymentSchemeProcessor;
    }

    /**
     * Fetched eighteenth in injectMembers(), right after stackableToastClient; if any of the
     * seventeen earlier get() calls throws, this field is never set.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.paymentUiHandler")
    public static void injectPaymentUiHandler(PaymentFragment paymentFragment, PaymentUiHandler paymentUiHandler) {
        paymentFragment.paymentUiHandler = paymentUiHandler;
    }

    /**
     * Takes the granter as a plain argument, so a caller can set this one field without building
     * the injector and its thirty-seven providers.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.permissionGranter")
    public static void injectPermissionGranter(PaymentFragment paymentFragment, PermissionGranter permissionGranter) {
        paymentFragment.permissionGranter = permissionGranter;
    }

    /**
     * Takes the brightness client as given; injectMembers() fetches it twentieth, right after
     * captureBlockerClient and before permissionGranter.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.screenFullBrightnessClient")
    public static void injectScreenFullBrightnessClient(PaymentFragment paymentFragment, ScreenFullBrightnessClient screenFullBrightnessClient) {
        paymentFragment.screenFullBrightnessClient = screenFullBrightnessClient;
    }

    /**
     * Seventeenth in injectMembers(); the toast client is fetched from its provider just before
     * paymentUiHandler.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.stackableToastClient")
    public static void injectStackableToastClient(PaymentFragment paymentFragment, StackableToastClient stackableToastClient) {
        paymentFragment.stackableToastClient = stackableToastClient;
    }

    /**
     * Despite its name, the field holds a TransportEntryProvider object, not a Dagger Provider;
     * injectMembers() calls get() and stores that single result.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.transportEntryProvider")
    public static void injectTransportEntryProvider(PaymentFragment paymentFragment, TransportEntryProvider transportEntryProvider) {
        paymentFragment.transportEntryProvider = transportEntryProvider;
    }

    /**
     * Twelfth in injectMembers(), the first of three event-bus fields filled in a row:
     * uiReloadEventBus, paymentEventBus, then wearEventBus.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.uiReloadEventBus")
    public static void injectUiReloadEventBus(PaymentFragment paymentFragment, UiReloadEventBus uiReloadEventBus) {
        paymentFragment.uiReloadEventBus = uiReloadEventBus;
    }

    /**
     * The field name and type differ here: viewPagerSwipeEnabler holds an ViewPagerSwipeEnabler. The
     * field signature string, not the parameter name, says which field is written.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.viewPagerSwipeEnabler")
    public static void injectViewPagerSwipeEnabler(PaymentFragment paymentFragment, ViewPagerSwipeEnabler overlayVisibility) {
        paymentFragment.viewPagerSwipeEnabler = overlayVisibility;
    }

    /**
     * Fed by wearEventBusProvider as the fourteenth call in injectMembers(), closing the run of
     * three event-bus fields.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.wearEventBus")
    public static void injectWearEventBus(PaymentFragment paymentFragment, HandheldWearEventBus handheldWearEventBus) {
        paymentFragment.wearEventBus = handheldWearEventBus;
    }

    /**
     * Takes the same thirty-seven providers in the same order as the constructor and returns the
     * interface type, so callers depend only on MembersInjector<PaymentFragment>; the two
     * ApiRouterFacade slots, sixth and seventh, must line up with the constructor's.
     */
    public static dagger.MembersInjector<PaymentFragment> create(Provider<NotificationUrlBuilder> notificationWebPageRouterProvider, Provider<FeatureNavigator> featureNavigatorProvider, Provider<DynamicThemeApplier> dynamicThemeApplierProvider, Provider<ViewPagerSwipeEnabler> viewPagerSwipeEnablerProvider, Provider<FeatureNotificationCenter> featureNotificationCenterProvider, Provider<ApiRouterFacade> apiRouterAccessorProvider, Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider, Provider<BannerClient> bannerClientProvider, Provider<ReadyStateHolder> appUiReadyProviderProvider, Provider<WebViewNavigator> inAppBrowserProvider, Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider, Provider<UiReloadEventBus> uiReloadEventBusProvider, Provider<PaymentEventBus> paymentEventBusProvider, Provider<HandheldWearEventBus> wearEventBusProvider, Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider, Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider, Provider<StackableToastClient> stackableToastClientProvider, Provider<PaymentUiHandler> paymentUiHandlerProvider, Provider<CaptureBlockerClient> captureBlockerClientProvider, Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider, Provider<PermissionGranter> permissionGranterProvider, Provider<DeviceInfoProvider> welriTecAppInfoProviderProvider, Provider<AuthSessionInfoProvider> welriTecAuthInfoProviderProvider, Provider<TransportEntryProvider> transportEntryProviderProvider, Provider<PayAppCountryMediator> payAppCountryMediatorProvider, Provider<AppInfo2> coreAppConfigProvider, Provider<AppNoticeEventBus> appNoticeEventBusProvider, Provider<PaymentSchemeProcessor> paymentSchemeProcessorProvider, Provider<PayAppCountryRefresher> payAppCountryRefresherProvider, Provider<PayPointRefresher> payPointRefresherProvider, Provider<AppStateProvider> appStateProviderProvider, Provider<PaymentHistoryMainHeaderFactory> paymentHistoryMainHeaderFactoryProvider, Provider<DevSettingProvider> devSettingProviderProvider, Provider<AuthSession> authSessionProvider, Provider<LogoutMonitor> logoutMonitorProvider, Provider<LocationManager> locationManagerProvider, Provider<AgePolicyResolver> agePolicyResolverProvider) {
        return new PaymentFragmentMembersInjector(notificationWebPageRouterProvider, featureNavigatorProvider, dynamicThemeApplierProvider, viewPagerSwipeEnablerProvider, featureNotificationCenterProvider, apiRouterAccessorProvider, appBaseApiRouterAccessorProvider, bannerClientProvider, appUiReadyProviderProvider, inAppBrowserProvider, appCommonPreferenceRepositoryProvider, uiReloadEventBusProvider, paymentEventBusProvider, wearEventBusProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, stackableToastClientProvider, paymentUiHandlerProvider, captureBlockerClientProvider, screenFullBrightnessClientProvider, permissionGranterProvider, welriTecAppInfoProviderProvider, welriTecAuthInfoProviderProvider, transportEntryProviderProvider, payAppCountryMediatorProvider, coreAppConfigProvider, appNoticeEventBusProvider, paymentSchemeProcessorProvider, payAppCountryRefresherProvider, payPointRefresherProvider, appStateProviderProvider, paymentHistoryMainHeaderFactoryProvider, devSettingProviderProvider, authSessionProvider, logoutMonitorProvider, locationManagerProvider, agePolicyResolverProvider);
    }

    /**
     * Last field filled by injectMembers(); once it is set, all thirty-seven fields have been
     * assigned.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.agePolicyResolver")
    public static void injectAgePolicyResolver(PaymentFragment paymentFragment, AgePolicyResolver agePolicyResolver) {
        paymentFragment.agePolicyResolver = agePolicyResolver;
    }

    /**
     * Carries ApiRouterQualifier while injectAppBaseApiRouterAccessor does not; with two fields of
     * type ApiRouterFacade, this annotation sets this method apart from the unqualified one below.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.apiRouterAccessor")
    @app.validator.ApiRouterQualifier
    public static void injectApiRouterAccessor(PaymentFragment paymentFragment, ApiRouterFacade apiRouterFacade) {
        paymentFragment.apiRouterAccessor = apiRouterFacade;
    }

    /**
     * Same parameter type as the method above but no qualifier; passing the other ApiRouterFacade
     * instance here compiles, so a direct caller must pick the instance by field name.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.appBaseApiRouterAccessor")
    public static void injectAppBaseApiRouterAccessor(PaymentFragment paymentFragment, ApiRouterFacade apiRouterFacade) {
        paymentFragment.appBaseApiRouterAccessor = apiRouterFacade;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.appCommonPreferenceRepository")
    public static void injectAppCommonPreferenceRepository(PaymentFragment paymentFragment, AppCommonPreferenceRepository appCommonPreferenceRepository) {
        paymentFragment.appCommonPreferenceRepository = appCommonPreferenceRepository;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.appNoticeEventBus")
    public static void injectAppNoticeEventBus(PaymentFragment paymentFragment, AppNoticeEventBus appNoticeEventBus) {
        paymentFragment.appNoticeEventBus = appNoticeEventBus;
    }

    /**
     * Stores the object returned by get(), not a provider; once set, the reference stays fixed for
     * this fragment until the field is injected again.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.appStateProvider")
    public static void injectAppStateProvider(PaymentFragment paymentFragment, AppStateProvider appStateProvider) {
        paymentFragment.appStateProvider = appStateProvider;
    }

    /**
     * The field appUiReadyProvider receives a ReadyStateHolder; field, parameter and type names
     * all differ, so look for the annotation string rather than the type to find where this field
     * is filled.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.appUiReadyProvider")
    public static void injectAppUiReadyProvider(PaymentFragment paymentFragment, ReadyStateHolder readyStateHolder) {
        paymentFragment.appUiReadyProvider = readyStateHolder;
    }

    /**
     * authSession and logoutMonitor are fetched one after another, thirty-fourth and thirty-fifth,
     * near the end of injectMembers().
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.authSession")
    public static void injectAuthSession(PaymentFragment paymentFragment, AuthSession authSession) {
        paymentFragment.authSession = authSession;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.bannerClient")
    public static void injectBannerClient(PaymentFragment paymentFragment, BannerClient bannerClient) {
        paymentFragment.bannerClient = bannerClient;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.captureBlockerClient")
    public static void injectCaptureBlockerClient(PaymentFragment paymentFragment, CaptureBlockerClient captureBlockerClient) {
        paymentFragment.captureBlockerClient = captureBlockerClient;
    }

    /**
     * The field coreAppConfig is typed AppInfo2; the parameter name appInfo is only a local name
     * and plays no part in choosing the field.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.coreAppConfig")
    public static void injectCoreAppConfig(PaymentFragment paymentFragment, AppInfo2 appInfo) {
        paymentFragment.coreAppConfig = appInfo;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.devSettingProvider")
    public static void injectDevSettingProvider(PaymentFragment paymentFragment, DevSettingProvider devSettingProvider) {
        paymentFragment.devSettingProvider = devSettingProvider;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.dynamicThemeApplier")
    public static void injectDynamicThemeApplier(PaymentFragment paymentFragment, DynamicThemeApplier dynamicThemeApplier) {
        paymentFragment.dynamicThemeApplier = dynamicThemeApplier;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.featureNavigator")
    public static void injectFeatureNavigator(PaymentFragment paymentFragment, FeatureNavigator featureNavigator) {
        paymentFragment.featureNavigator = featureNavigator;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.featureNotificationCenter")
    public static void injectFeatureNotificationCenter(PaymentFragment paymentFragment, FeatureNotificationCenter featureNotificationCenter) {
        paymentFragment.featureNotificationCenter = featureNotificationCenter;
    }

    /**
     * Field inAppBrowser, type WebViewNavigator: renaming the field means updating the annotation
     * string, this assignment and the provider field name together.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.inAppBrowser")
    public static void injectInAppBrowser(PaymentFragment paymentFragment, WebViewNavigator webViewNavigator) {
        paymentFragment.inAppBrowser = webViewNavigator;
    }

    /**
     * LocationManager here is the app's own class from common.app.location, not
     * android.location.LocationManager; the import decides which one this field takes.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.locationManager")
    public static void injectLocationManager(PaymentFragment paymentFragment, LocationManager locationManager) {
        paymentFragment.locationManager = locationManager;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.logoutMonitor")
    public static void injectLogoutMonitor(PaymentFragment paymentFragment, LogoutMonitor logoutMonitor) {
        paymentFragment.logoutMonitor = logoutMonitor;
    }

    /**
     * Stores a NotificationUrlBuilder in the field notificationWebPageRouter; the matching
     * provider field is named after the fragment field, not the type.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.notificationWebPageRouter")
    public static void injectNotificationWebPageRouter(PaymentFragment paymentFragment, NotificationUrlBuilder notificationUrlBuilder) {
        paymentFragment.notificationWebPageRouter = notificationUrlBuilder;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.payAppCountryMediator")
    public static void injectPayAppCountryMediator(PaymentFragment paymentFragment, PayAppCountryMediator payAppCountryMediator) {
        paymentFragment.payAppCountryMediator = payAppCountryMediator;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.payAppCountryRefresher")
    public static void injectPayAppCountryRefresher(PaymentFragment paymentFragment, PayAppCountryRefresher payAppCountryRefresher) {
        paymentFragment.payAppCountryRefresher = payAppCountryRefresher;
    }

    /**
     * welriTecAppInfoProvider takes a DeviceInfoProvider, and welriTecAuthInfoProvider below takes an
     * AuthSessionInfoProvider; the field names do not follow their types.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.welriTecAppInfoProvider")
    public static void injectWelriTecAppInfoProvider(PaymentFragment paymentFragment, DeviceInfoProvider deviceInfoProvider) {
        paymentFragment.welriTecAppInfoProvider = deviceInfoProvider;
    }

    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.welriTecAuthInfoProvider")
    public static void injectWelriTecAuthInfoProvider(PaymentFragment paymentFragment, AuthSessionInfoProvider authSessionInfoProvider) {
        paymentFragment.welriTecAuthInfoProvider = authSessionInfoProvider;
    }

    /**
     * Listed after the two welriTec methods but fetched thirtieth in injectMembers(), right after
     * payAppCountryRefresher; the order of these static methods has no effect on injection order.
     */
    @InjectedFieldSignature("com.pririnor.payapp.PaymentFragment.payPointRefresher")
    public static void injectPayPointRefresher(PaymentFragment paymentFragment, PayPointRefresher payPointRefresher) {
        paymentFragment.payPointRefresher = payPointRefresher;
    }

    /**
     * Calls get() once per provider per call, thirty-seven in all, in constructor order, and
     * writes each result through its static method. If a get() throws, the sequence stops there,
     * leaving earlier fields set and later ones untouched; a null fragment throws
     * NullPointerException at the first assignment, after the first get() has already run.
     */
    @Override
    public void injectMembers(PaymentFragment paymentFragment) {
        // First of the thirty-seven steps; the order follows the constructor, not the order in
        // which the static methods appear in this class.
        injectNotificationWebPageRouter(paymentFragment, this.notificationWebPageRouterProvider.get());
        injectFeatureNavigator(paymentFragment, this.featureNavigatorProvider.get());
        injectDynamicThemeApplier(paymentFragment, this.dynamicThemeApplierProvider.get());
        // Passes the value to the method whose parameter is named overlayVisibility; the field
        // written is still viewPagerSwipeEnabler.
        injectViewPagerSwipeEnabler(paymentFragment, this.viewPagerSwipeEnablerProvider.get());
        injectFeatureNotificationCenter(paymentFragment, this.featureNotificationCenterProvider.get());
        // apiRouterAccessorProvider goes to the qualified field and
        // appBaseApiRouterAccessorProvider to the other on the next line; both yield
        // ApiRouterFacade, so swapping the two lines would compile and cross the instances.
        injectApiRouterAccessor(paymentFragment, this.apiRouterAccessorProvider.get());
        injectAppBaseApiRouterAccessor(paymentFragment, this.appBaseApiRouterAccessorProvider.get());
        injectBannerClient(paymentFragment, this.bannerClientProvider.get());
        injectAppUiReadyProvider(paymentFragment, this.appUiReadyProviderProvider.get());
        injectInAppBrowser(paymentFragment, this.inAppBrowserProvider.get());
        injectAppCommonPreferenceRepository(paymentFragment, this.appCommonPreferenceRepositoryProvider.get());
        injectUiReloadEventBus(paymentFragment, this.uiReloadEventBusProvider.get());
        injectPaymentEventBus(paymentFragment, this.paymentEventBusProvider.get());
        injectWearEventBus(paymentFragment, this.wearEventBusProvider.get());
        injectPaymentInMemoryRepository(paymentFragment, this.paymentInMemoryRepositoryProvider.get());
        injectPaymentPreferencesRepository(paymentFragment, this.paymentPreferencesRepositoryProvider.get());
        injectStackableToastClient(paymentFragment, this.stackableToastClientProvider.get());
        injectPaymentUiHandler(paymentFragment, this.paymentUiHandlerProvider.get());
        injectCaptureBlockerClient(paymentFragment, this.captureBlockerClientProvider.get());
        injectScreenFullBrightnessClient(paymentFragment, this.screenFullBrightnessClientProvider.get());
        injectPermissionGranter(paymentFragment, this.permissionGranterProvider.get());
        injectWelriTecAppInfoProvider(paymentFragment, this.welriTecAppInfoProviderProvider.get());
        injectWelriTecAuthInfoProvider(paymentFragment, this.welriTecAuthInfoProviderProvider.get());
        injectTransportEntryProvider(paymentFragment, this.transportEntryProviderProvider.get());
        injectPayAppCountryMediator(paymentFragment, this.payAppCountryMediatorProvider.get());
        injectCoreAppConfig(paymentFragment, this.coreAppConfigProvider.get());
        injectAppNoticeEventBus(paymentFragment, this.appNoticeEventBusProvider.get());
        injectPaymentSchemeProcessor(paymentFragment, this.paymentSchemeProcessorProvider.get());
        injectPayAppCountryRefresher(paymentFragment, this.payAppCountryRefresherProvider.get());
        injectPayPointRefresher(paymentFragment, this.payPointRefresherProvider.get());
        injectAppStateProvider(paymentFragment, this.appStateProviderProvider.get());
        injectPaymentHistoryMainHeaderFactory(paymentFragment, this.paymentHistoryMainHeaderFactoryProvider.get());
        injectDevSettingProvider(paymentFragment, this.devSettingProviderProvider.get());
        injectAuthSession(paymentFragment, this.authSessionProvider.get());
        injectLogoutMonitor(paymentFragment, this.logoutMonitorProvider.get());
        injectLocationManager(paymentFragment, this.locationManagerProvider.get());
        // After this line the fragment holds all thirty-seven dependencies; nothing here marks it
        // as injected, so guarding against a second pass is up to the caller.
        injectAgePolicyResolver(paymentFragment, this.agePolicyResolverProvider.get());
    }
}
