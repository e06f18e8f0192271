package com.pririnor.payapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's object graph, written in the form the Dagger/Hilt processor gives it: a singleton
 * component built from the application context, and below it the activity-retained, activity,
 * fragment and view-model components that Hilt's component managers ask for. Each binding is a
 * provider field filled from the tree's Factory classes in dependency order; singletons are
 * wrapped in DoubleCheck. The component grows as more of the app joins it.
 */
@DaggerGenerated
public final class DaggerPayAppComponent {
  private DaggerPayAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  public static final class SingletonCImpl implements com.pririnor.payapp.thirdparty.mss.MssChecker.EntryPoint, com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelperComponent, com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelperComponent, com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelperEntryPoint, com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncComponent, com.pririnor.payapp.thirdparty.nowbrief.NowBriefContentProvider.AuthSessionEntryPoint, com.pririnor.payapp.thirdparty.nowbrief.NowBriefEntryPoint, com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenterEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      com.pririnor.payapp.common.app.nav.feature.NavFinishTask.NavFinishTaskInjector,
      com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer.Injector,
      com.pririnor.payapp.common.analytics.AnalyticsInitializer.AnalyticsInitializerEntryPoint,
      app.analytics2.Analytics.AnalyticsDependencies, com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSenderEntryPoint,
      com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer.InjectionEntryPoint,
      com.pririnor.payapp.core.storage.StorageInitializer.StorageEntryPoint,
      com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloader.EntryPoint,
      com.pririnor.payapp.feature.webview.base.download.downloader.EmbeddedDataController.EntryPoint,
      com.pririnor.payapp.feature.webview.base.download.storage.FileStorage.StorageEntryPoint,
      com.pririnor.payapp.data.DataLayerAuthenticatorInitializer.DataLayerAuthenticatorInjector,
      com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierInitializer.Injector,
      com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifier.NotifierEntryPoint,
      com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierInitializer.Injector,
      com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifier.MembershipEntryPoint,
      MainApplicationInjector, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.welritec.payments.WelriTecPaymentsInitializer.WelriTecInjector,
      com.pririnor.payapp.thirdparty.admob.AdMobInitializer.AdMobInitializerInjector,
      com.pririnor.payapp.core.log.LoggerInitializer.Injector,
      com.pririnor.payapp.feature.asset.dev.TechfinConfigInitializer.TechfinConfigInitializerEntryPoint,
      com.pririnor.payapp.feature.asset.dev.TechfinConfigurator.TechfinConfiguratorEntryPoint,
      com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingServiceComponent,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final SingletonCImpl singletonCImpl = this;

    // generated:fields:start (tools/gen_component.py)
    public dagger.internal.Provider<app.di.factory.AppDispatcherProvider> appDispatcherProviderProvider;
    public dagger.internal.Provider<app.di.factory.DispatcherProvider> dispatcherProviderProvider;
    public dagger.internal.Provider<android.content.Context> contextProvider;
    public dagger.internal.Provider<coroutine.AppCoroutineScope> appCoroutineScopeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator> nLoginAuthenticatorProvider;
    public dagger.internal.Provider<app.payauth.PayAuthManager> payAuthManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.SymmetricCipherSuit> symmetricCipherSuitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.AsymmetricCipherSuit> asymmetricCipherSuitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifier> couponEventNotifierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifier> membershipEventNotifierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseKeyStore> databaseKeyStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProviderImpl> databaseProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProvider> databaseProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.LogoutMonitor> logoutMonitorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.AuthSession> authSessionProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker> appCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker> antivirusCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler> appsFlyerHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore> appConfigStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpLoggingController> httpLoggingControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpBodyLogger> httpBodyLoggerProvider;
    public dagger.internal.Provider<app.devsettings.DevSettingProvider> devSettingProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.preferences.CommonPreferencesRepository> commonPreferencesRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.nav.feature.FeatureNavigator> featureNavigatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.appstate.AppStateProvider> appStateProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.config.RemoteConfigMediator> remoteConfigMediatorProvider;
    public dagger.internal.Provider<app.component.PayAppComponent.Builder> builderProvider;
    public dagger.internal.Provider<datalayer.DataLayerManager> dataLayerManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.widget.appwidget.WidgetRefreshableImpl> widgetRefreshableImplProvider;
    public dagger.internal.Provider<remoteview.RemoteViewRefreshable> remoteViewRefreshableProvider;
    public dagger.internal.Provider<app.http3.DeviceInfo2> deviceInfo2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.data.WearApiImpl> wearApiImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.domain.WearClient> wearClientProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.data.WearAuthApiImpl> wearAuthApiImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.domain.WearAuthApi> wearAuthApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.wear.DeviceRegistrationStore> deviceRegistrationStoreProvider;
    public dagger.internal.Provider<repository.NativeAuthRepository> nativeAuthRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl> userDataStoreFactoryImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.userstore.UserStoreFactory> userStoreFactoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;
    public dagger.internal.Provider<com.pririnor.payapp.wear.WearPayUserStatusChecker> wearPayUserStatusCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.wear.WearUserStatusStoreImpl> wearUserStatusStoreImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.wear.WearUserStatusStore> wearUserStatusStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.wear.WearAuthSynchronizer> wearAuthSynchronizerProvider;
    public dagger.internal.Provider<app.di.providers.AlipayCountryProvider> alipayCountryProviderProvider;
    public dagger.internal.Provider<app.di.providers.PayAppCountryProvider> payAppCountryProviderProvider;
    public dagger.internal.Provider<app.di.providers.PayAppCountryRetriever> payAppCountryRetrieverProvider;
    public dagger.internal.Provider<app.di.providers.PayAppCountryMediator> payAppCountryMediatorProvider;
    public dagger.internal.Provider<app.info.AppInfoImpl> appInfoImplProvider;
    public dagger.internal.Provider<app.info.AppInfo2> appInfo2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.GfpBannerInitializer> gfpBannerInitializerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.admob.AdMobManager> adMobManagerProvider;
    public dagger.internal.Provider<transport.TransportEnvironmentResolver> transportEnvironmentResolverProvider;
    public dagger.internal.Provider<app.http3.NNBCookieStore> nNBCookieStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.AuthInfo> authInfoProvider;
    public dagger.internal.Provider<trackerinfo.NTrackerAppInfoProviderImpl> nTrackerAppInfoProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.pelralin.PelraLinAppInfo> pelraLinAppInfoProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender> pelraLinEventSenderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.preferences.LauncherIconManager> launcherIconManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.NowBriefAppSearchManager> nowBriefAppSearchManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository> nowBriefRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository> fxRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade> nowBriefWatchlistFacadeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManager> nowBriefSyncManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserver> nowBriefLifecycleObserverProvider;
    public dagger.internal.Provider<app.payauth.PayUserStatusFetcher> payUserStatusFetcherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.data.DataLayerAuthenticator> dataLayerAuthenticatorProvider;
    public dagger.internal.Provider<appinit.DefaultAppInitializer> defaultAppInitializerProvider;
    public dagger.internal.Provider<appinit.AppInitializer> appInitializerProvider;
    public dagger.internal.Provider<app.webview.nav.WebViewNavigatorImpl> webViewNavigatorImplProvider;
    public dagger.internal.Provider<app.webview.nav.WebViewNavigator> webViewNavigatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider> deviceInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider> authSessionInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.transport.WelriTecInitializer> welriTecInitializerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.permission.PermissionGranter> permissionGranterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.location.LocationRetriever> locationRetrieverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.location.PayAppWelriTecCountryProvider> payAppWelriTecCountryProviderProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> runtimeScopeMarkerApiRouterFacadeProvider;
    public dagger.internal.Provider<apiroute2.ApiRoutingSpec> runtimeScopeMarkerApiRoutingSpecProvider;
    public dagger.internal.Provider<app.apiroute.ApiPhaseResolver> apiPhaseResolverProvider;
    public dagger.internal.Provider<app.http3.WebStorageProvider> webStorageProviderProvider;
    public dagger.internal.Provider<app.telephony.sim.SimSubscriptionProvider> simSubscriptionProviderProvider;
    public dagger.internal.Provider<rationale.PhonePermissionRationaleSkipManager> phonePermissionRationaleSkipManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.SceneRouter> sceneRouterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.secure.CaptureBlockerHost> captureBlockerHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost> screenFullBrightnessHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.MssChecker> mssCheckerProvider;
    public dagger.internal.Provider<vaccine.store.VaccineRepository> vaccineRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource> paymentRemoteDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator> paymentAccountCoordinatorProvider;
    public dagger.internal.Provider<app.state.ReadyStateHolder> readyStateHolderProvider;
    public dagger.internal.Provider<app.auth.NoopKeypadAuthenticator> noopKeypadAuthenticatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.di.PayAuthState> payAuthStateProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.event.UiReloadEventBus> uiReloadEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.AuthInfoProvider> authInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.SessionAuthInfo> sessionAuthInfoProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.support.AppTerminator> appTerminatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.eventbus.PaymentEventBus> paymentEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.toast.StackableToastHost> stackableToastHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.CustomPushNotifier> customPushNotifierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.policy.AgePolicyResolver> agePolicyResolverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.support.WebTerminator> webTerminatorProvider;
    public dagger.internal.Provider<network.NetworkStateSource> networkStateSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.network.state.NetworkFailRetryScheduler> networkFailRetrySchedulerProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRouterFacadeProvider;
    public dagger.internal.Provider<pushinfo.PushInfoProvider> pushInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.domain.WearEventApi> wearEventApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.wear.domain.WearEventSender.Factory> factoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.eventbus.HandheldWearEventBus> handheldWearEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.ui.WelriTecIdCardConfigProvider> welriTecIdCardConfigProviderProvider;
    public dagger.internal.Provider<di.provider.DynamicThemeApplier> dynamicThemeApplierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.secure.CaptureBlockerClient> captureBlockerClientProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController> webViewBlobDataControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupport> webViewFileDownloadSupportProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.tts.TTSController> tTSControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnController> keepScreenOnControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.BannerClient> bannerClientProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.toast.StackableToastClient> stackableToastClientProvider;
    public dagger.internal.Provider<app.util.ContextVibrator> contextVibratorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository> webViewRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.domain.usecase.GetWebViewUrlPolicyUseCase> getWebViewUrlPolicyUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager> webViewUrlPolicyManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.eventbus.WalletEventBus> walletEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.NetworkStateInterceptor> networkStateInterceptorProvider;
    public dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    public dagger.internal.Provider<kotlinx.serialization.json.Json> jsonProvider;
    public dagger.internal.Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;
    public dagger.internal.Provider<apiroute2.AppApiRoutingConfig> appApiRoutingConfigProvider;
    public dagger.internal.Provider<apiroute2.ApiRoutingSpec> apiRoutingQualifierApiRoutingSpecProvider;
    public dagger.internal.Provider<android.app.Application> applicationProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.ui.MpmPaymentLauncher> mpmPaymentLauncherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProvider> payFirebaseTokenProviderProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRouteMarkerApiRouterFacadeProvider;

    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRoutingApiRouterFacadeProvider;
    public dagger.internal.Provider<dashboard.DashboardWebPageRouter> dashboardWebPageRouterProvider;
    public dagger.internal.Provider<repository.BannerRepository> bannerRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.banner.gfd.GfdLoader> gfdLoaderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.BannerHost> bannerHostProvider;
    public dagger.internal.Provider<repository.NotiRepository> notiRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.data.ServiceCodeProvider> serviceCodeProviderProvider;
    public dagger.internal.Provider<app.noti.di.NotiKeyProvider> notiKeyProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.PushTokenMediator> pushTokenMediatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase> getRemoteOverseasConfigurationsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresher> overseasConfigurationsRefresherProvider;
    public dagger.internal.Provider<app.preferences.TooltipViewController> tooltipViewControllerProvider;
    public dagger.internal.Provider<app.preferences.BottomTabTooltipPolicyController> bottomTabTooltipPolicyControllerProvider;
    public dagger.internal.Provider<notice.di.AppNoticeRepository> appNoticeRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase> deleteDeniedImplicitlyAppNoticesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher> payAppCountryRefresherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notice.AppNoticeEventBus> appNoticeEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2> walletDataSource2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase> setWalletBalanceCardColorUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase> setWalletBalanceCardImageIdUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase> setWalletBalanceCardTemplateImageUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCache> overseasConfigurationsCacheProvider;
    public dagger.internal.Provider<auth.session2.AuthState> authStateProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.NotiLoadingIndicator> notiLoadingIndicatorProvider;
    public dagger.internal.Provider<apiroute2.ApiRoutingSpec> gfdModuleApiRoutingSpecProvider;
    public dagger.internal.Provider<vaccine.store.DialogLauncher> dialogLauncherProvider;
    public dagger.internal.Provider<app.offerwall.EltetecOfferwallHelper> eltetecOfferwallHelperProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.event.TabEventBus> tabEventBusProvider;
    public dagger.internal.Provider<swipe.ViewPagerSwipeEnabler> viewPagerSwipeEnablerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter> featureNotificationCenterProvider;
    public dagger.internal.Provider<app.browser.InAppBrowserContract> inAppBrowserContractProvider;
    public dagger.internal.Provider<app.browser.InAppBrowserImpl> inAppBrowserImplProvider;
    public dagger.internal.Provider<app.browser.InAppBrowser> inAppBrowserProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.data.EngageRepository> engageRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCase> getTooltipPoliciesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository> notificationRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCase> getUnreadNotiCountUseCaseProvider;
    public dagger.internal.Provider<app.stock.url.StockWebUrlProvider> stockWebUrlProviderProvider;
    public dagger.internal.Provider<common.AsyncProvider> asyncProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase> getThirdPartyAgreementUseCaseProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRouterQualifierApiRouterFacadeProvider;
    public dagger.internal.Provider<app.realestate.RealEstateLinks> realEstateLinksProvider;
    public dagger.internal.Provider<velsatro.data.VelsaTroDataSource> velsaTroDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.domain.usecase.GetMyPageUseCase> getMyPageUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.domain.usecase.GetBannersUseCase> getBannersUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.secure.DeviceScreenSecureProviderImpl> deviceScreenSecureProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.SecurityStatus> securityStatusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.AndroidCommonPayRawAssetReader> androidCommonPayRawAssetReaderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayRawAssetReader> commonPayRawAssetReaderProvider;
    public dagger.internal.Provider<app.pay.currency.CurrencyNoticeManager> currencyNoticeManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient> screenFullBrightnessClientProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationUrlBuilder> notificationUrlBuilderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase> readNotificationUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider;
    public dagger.internal.Provider<antivirus.di.VaccineRepository> diVaccineRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.banner.usecase.GetPaymentHeaderBannerUseCase> getPaymentHeaderBannerUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.DeleteExpiredHiddenAppNoticesUseCase> deleteExpiredHiddenAppNoticesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.ExistAppNoticeUseCase> existAppNoticeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.GetAppNoticesUseCase> getAppNoticesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.InsertAppNoticeUseCase> insertAppNoticeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase> getEstimatedCurrencyUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase> getWalletBalanceCardColorUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase> getWalletBalanceCardImageIdUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerListUseCase> getWalletBannerListUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase> getWalletPrepaidCardInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetYouthBranoRelTemplateUseCase> getYouthBranoRelTemplateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase> setWalletBannerExposureStartTimeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletUserImageStore> decorationWalletUserImageStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProvider> transportEntryProviderProvider;
    public dagger.internal.Provider<app.pay.remote.PayRemoteDataSource2> payRemoteDataSource2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasNPayPointDetailUseCase> getOverseasNPayPointDetailUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher> payPointRefresherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.location.LocationManager> locationManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryMainHeaderFactory> paymentHistoryMainHeaderFactoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.code.core.CodeGenerator> codeGeneratorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.performance.DefaultPerformanceMeter> defaultPerformanceMeterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.performance.PerformanceMeter> performanceMeterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.performance.PerformanceTraceManager> performanceTraceManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.code.core.BarcodeNumberFormatter> barcodeNumberFormatterProvider;
    public dagger.internal.Provider<app.scope.AppCoroutineScope> scopeAppCoroutineScopeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.support.FdsUnlocker> fdsUnlockerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostCpmSessionKeyStateUseCase> postCpmSessionKeyStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmSessionKeyStateUseCase> postOverseasCpmSessionKeyStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.mst.MstRepository> mstRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstSessionKeyStateUseCase> postMstSessionKeyStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCase> createSessionKeyUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelperProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper> fdsPasswordHelperProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.mst.MstProviderImpl> mstProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.mst.MstProvider> mstProviderProvider;
    public dagger.internal.Provider<exception.PayExceptionUiHandler> payExceptionUiHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManager> payAppPaymentSessionManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostDomesticCpmPaymentStateUseCase> postDomesticCpmPaymentStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessor> domesticQrPayProcessorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase> getMstOtcUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstPaymentStateUseCase> postMstPaymentStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor> mstPayProcessorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasQrCodeUseCase> getOverseasQrCodeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasAgreementUseCase> getOverseasAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmPaymentStateUseCase> postOverseasCpmPaymentStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasReceiptUseCase> postOverseasReceiptUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor> selbeLorProcessorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.helper.NudgeAdHelper> nudgeAdHelperProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.PaymentUiHandler> paymentUiHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.scheme.PaymentSchemeProcessor> paymentSchemeProcessorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase> postOverseasAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase> getNPayNearbyMerchantListUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantCategoriesUseCase> getOverseasMerchantCategoriesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantsUseCase> getOverseasMerchantsUseCaseProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> payModuleApiRouterFacadeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter> payWebPageRouterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListScreenFactory> cardListScreenFactoryProvider;
    public dagger.internal.Provider<nearby.merchant.ui.NearbyMerchantListScreenFactory> nearbyMerchantListScreenFactoryProvider;
    public dagger.internal.Provider<app.coupon.CouponRepository> couponRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteLandeNorCountUseCase> observeOnSiteLandeNorCountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveELandeNorCountUseCase> observeELandeNorCountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase> syncOnSiteCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncNotificationsUseCase> syncNotificationsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearNewlyAddedOnSiteCouponsUseCase> clearNewlyAddedOnSiteCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearLandeNorCountUseCase> clearLandeNorCountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearOnSiteLandeNorUseCase> clearOnSiteLandeNorUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearELandeNorUseCase> clearELandeNorUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveLandeNorCountUseCase> removeLandeNorCountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.ui.notification.notifier.CouponNotifier> couponNotifierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.scheme.SchemeVersionChecker> schemeVersionCheckerProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> schemeEntryPointApiRouterFacadeProvider;
    public dagger.internal.Provider<apiroute2.ApiRoutingSpec> ngenApiRouterApiRoutingSpecProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> ngenApiRouterApiRouterFacadeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.scheme.SchemeResolver> schemeResolverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.scheme.AppsFlyerOneLinkTransformer> appsFlyerOneLinkTransformerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.domain.usecase.ReachNotificationUseCase> reachNotificationUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsIfDifferentUserUseCase> clearRecentSearchKeywordsIfDifferentUserUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCase> clearRecentSearchKeywordsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase> deletePaymentHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase> deleteRecentSearchKeywordUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetAccumulatedPaymentsUseCase> getAccumulatedPaymentsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase> getCashFlowModuleSessionInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase> getCashFlowModuleUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase> getPaymentBundledHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase> getPaymentFragmentedHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase> getPaymentHistorySearchFiltersUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentSearchKeywordsUseCase> getRecentSearchKeywordsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase> postPaymentHistoryActionUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase> saveRecentSearchKeywordUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase> searchPaymentHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase> updateCashFlowModuleMyDataUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler> paymentHistoryUiEventHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimer> paymentModuleTimerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListScreenFactory> bottomNearbyMerchantListScreenFactoryProvider;
    public dagger.internal.Provider<paymenthistory.actionbutton.PaymentHistoryDetailButtonFactory> paymentHistoryDetailButtonFactoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFactory> paymentHistorySearchFactoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore> couponListSyncTimeStoreProvider;
    public dagger.internal.Provider<coupon.SimpleLocationRetriever> simpleLocationRetrieverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.feature.FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveGiftCardsUseCase> observeGiftCardsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetGiftCardsUseCase> getGiftCardsUseCaseProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> routingQualifierApiRouterFacadeProvider;
    public dagger.internal.Provider<coupon.CouponUrls> couponUrlsProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.CheckCouponFdsUseCase> checkCouponFdsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponGiftInfoUseCase> getCouponGiftInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskScheduler> couponPendingTaskSchedulerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncAcceptedCouponUseCase> syncAcceptedCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.AbortSyncAcceptedCouponUseCase> abortSyncAcceptedCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.ResetSyncAcceptedCouponUseCase> resetSyncAcceptedCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequester> couponPendingTaskRequesterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptCouponUseCase> acceptCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseCouponUseCase> refuseCouponUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptGiftCardUseCase> acceptGiftCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseGiftCardUseCase> refuseGiftCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.data.local.MembershipListCache> membershipListCacheProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtil> membershipBarcodeUtilProvider;
    public dagger.internal.Provider<membership2.MembershipRepository> membershipRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCase> observeMembershipAndPartnersUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipWithPointUseCase> syncAllMembershipWithPointUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.DeleteDormantMembershipUseCase> deleteDormantMembershipUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SetLastExpandedMembershipUseCase> setLastExpandedMembershipUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetLastExpandedMembershipUseCase> getLastExpandedMembershipUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.ObservePartnersUseCase> observePartnersUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncPartnersUseCase> syncPartnersUseCaseProvider;
    public dagger.internal.Provider<app.membership.url.MembershipUrlBuilder> membershipUrlBuilderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler> membershipUiEventHandlerProvider;
    // The membership detail page's use cases.
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipAndPartnerUseCase> getMembershipAndPartnerUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipDetailUseCase> getMembershipDetailUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipPointConversionAgreementUseCase> getMembershipPointConversionAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetExQrAgreementUseCase> getExQrAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayLinkageTitleResourceUseCase> getNPayLinkageTitleResourceUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrOtcValidationUseCase> postExQrOtcValidationUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrAgreementUseCase> postExQrAgreementUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrTransactionIdUseCase> postExQrTransactionIdUseCaseProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> mpmApiRouterApiRouterFacadeProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> payApiRouterApiRouterFacadeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository> crawlRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlableResultUseCase> getMpmCrawlableResultUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlingResultUseCase> getMpmCrawlingResultUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository> mpmValidationRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.validator.usecase.GetBillQrCodeValidationUseCase> getBillQrCodeValidationUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayLocalWidgetDataSource> payLocalWidgetDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentWidgetStore> paymentWidgetStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.CalvoRiaRepositoryImpl> calvoRiaRepositoryImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore> paymentWidgetCardStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase> getCalvoRiaCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase> getPayLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.AddPayLocalSavedWidgetCardUseCase> addPayLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase> removePayLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<deviceinfo.DeviceIdProviderImpl> deviceIdProviderImplProvider;
    public dagger.internal.Provider<deviceinfo.DeviceIdProvider> deviceIdProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.asset.dev.TechfinConfigurator> techfinConfiguratorProvider;
    public dagger.internal.Provider<app.logging2.DefaultIdSource> defaultIdSourceProvider;
    public dagger.internal.Provider<app.logging2.IdSource> idSourceProvider;
    public dagger.internal.Provider<timber.log.Timber.Tree> neloTreeQualifierTreeProvider;
    public dagger.internal.Provider<app.logging2.LogInitializer> logInitializerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.data.MembershipWidgetDataSource> membershipWidgetDataSourceProvider;
    public dagger.internal.Provider<membership2.WidgetMembershipRepository> widgetMembershipRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCase> getMembershipWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase> syncWidgetMembershipPointUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase> getMembershipLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.AddMembershipLocalSavedWidgetCardUseCase> addMembershipLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.RemoveMembershipLocalSavedWidgetCardUseCase> removeMembershipLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.domain.usecase.HasAnotherUserMembershipWidgetUseCase> hasAnotherUserMembershipWidgetUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.data.CouponWidgetLocalDataSource2> couponWidgetLocalDataSource2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository> couponWidgetRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCase> getCouponWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCase> getCouponLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.AddCouponLocalSavedWidgetCardUseCase> addCouponLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveCouponLocalSavedWidgetCardUseCase> removeCouponLocalSavedWidgetCardUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.coupon.core.domain.usecase.HasAnotherUserCouponWidgetUseCase> hasAnotherUserCouponWidgetUseCaseProvider;
    public dagger.internal.Provider<dradarel.DradaRelApi> dradaRelApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender> dradaRelEventSenderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayMstPaymentStateUseCase> postNPayMstPaymentStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase> postNPayCpmPaymentStateUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstBottomTextUseCase> getMstBottomTextUseCaseProvider;
    public dagger.internal.Provider<exception.PayApiExceptionHandler> payApiExceptionHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler> walletUiEventHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper> walletFdsHelperProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetRecentlyPaymentListUseCase> getRecentlyPaymentListUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroFriendListUseCase> getVelsaTroFriendListUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroMessageCardListUseCase> getVelsaTroMessageCardListUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.RequestVelsaTroUseCase> requestVelsaTroUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroRequestedDetailUseCase> getVelsaTroRequestedDetailUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.DeleteVelsaTroRequestUseCase> deleteVelsaTroRequestUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase> getWalletYouthConnectedAccountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFamilyPaymentUserInfoUseCase> getFamilyPaymentUserInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletDetailUseCase> getWalletDetailUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletSummaryUseCase> getWalletSummaryUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetIncomeAndExpenseOfThisMonthUseCase> getIncomeAndExpenseOfThisMonthUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletEventBannerUseCase> getBizWalletEventBannerUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.HasBizWalletUseCase> hasBizWalletUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletArtsUseCase> getBizWalletArtsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetPayPetCharacterUseCase> getPayPetCharacterUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceDisplayableUseCase> getWalletBalanceDisplayableUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceDisplayableUseCase> setWalletBalanceDisplayableUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResumeWalletVirtualAccountUseCase> resumeWalletVirtualAccountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SuspendWalletVirtualAccountUseCase> suspendWalletVirtualAccountUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase> issueWalletVirtualAccountInfoUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerExposureStartTimeUseCase> getWalletBannerExposureStartTimeUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardTemplateImageUseCase> getWalletBalanceCardTemplateImageUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFavoriteFriendsUseCase> getFavoriteFriendsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendNameUseCase> resolveFriendNameUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendAliasUseCase> resolveFriendAliasUseCaseProvider;
    public dagger.internal.Provider<wallet.web.WalletWebUrls> walletWebUrlsProvider;
    public dagger.internal.Provider<api.LcsService> lcsServiceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.lcs.LcsEventSender> lcsEventSenderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.nclicks.NClickService> nClickServiceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.nclicks.NClickEventSender> nClickEventSenderProvider;
    // generated:fields:end

    SingletonCImpl(ApplicationContextModule applicationContextModule) {
      initialize(applicationContextModule);
    }

    private void initialize(ApplicationContextModule applicationContextModule) {
      // generated:initialize:start (tools/gen_component.py)
      this.appDispatcherProviderProvider = dagger.internal.DoubleCheck.provider(app.di.factory.SingletonFactory.getInstance());
      this.dispatcherProviderProvider = (dagger.internal.Provider) appDispatcherProviderProvider;
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.appCoroutineScopeProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<coroutine.AppCoroutineScope>) () -> new coroutine.AppCoroutineScope());
      this.nLoginAuthenticatorProvider = com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticatorFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider);
      this.payAuthManagerProvider = (dagger.internal.Provider) nLoginAuthenticatorProvider;
      this.symmetricCipherSuitProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.secure.SymmetricCipherSuitFactory.create((dagger.internal.Provider) dispatcherProviderProvider));
      this.asymmetricCipherSuitProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.secure.AsymmetricCipherSuitFactory.create((dagger.internal.Provider) dispatcherProviderProvider));
      this.databaseKeyStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.storage.database.DatabaseKeyStoreFactory.create((dagger.internal.Provider) contextProvider));
      this.databaseProviderImplProvider = com.pririnor.payapp.core.storage.database.DatabaseProviderImplFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) symmetricCipherSuitProvider, (dagger.internal.Provider) databaseKeyStoreProvider);
      this.databaseProviderProvider = (dagger.internal.Provider) databaseProviderImplProvider;
      this.logoutMonitorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.LogoutMonitorFactory.create());
      this.authSessionProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.AuthSessionFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) payAuthManagerProvider, (dagger.internal.Provider) logoutMonitorProvider));
      this.appCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusEngineFactory.create((dagger.internal.Provider) contextProvider));
      this.antivirusCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusCheckerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) appCheckerProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.appsFlyerHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandlerFactory.create((dagger.internal.Provider) contextProvider));
      this.appConfigStoreProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore>) () -> new com.pririnor.payapp.common.appconfig.AppConfigStore());
      this.httpLoggingControllerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.HttpLoggingControllerFactory.create());
      this.httpBodyLoggerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.UserAgentInterceptorFactory.create());
      this.devSettingProviderProvider = dagger.internal.DoubleCheck.provider(app.devsettings.LoggingClientFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) httpLoggingControllerProvider, (dagger.internal.Provider) httpBodyLoggerProvider));
      this.commonPreferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.preferences.CommonPreferencesRepositoryFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider));
      this.featureNavigatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.nav.feature.FeatureNavigatorFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) appCoroutineScopeProvider));
      this.appStateProviderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.appstate.AppStateFactory.create((dagger.internal.Provider) contextProvider));
      this.remoteConfigMediatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.config.RemoteConfigMediatorFactory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) appStateProviderProvider, (dagger.internal.Provider) appConfigStoreProvider, (dagger.internal.Provider) devSettingProviderProvider));
      this.builderProvider = (dagger.internal.Provider<app.component.PayAppComponent.Builder>) () -> new DataLayerCBuilder(singletonCImpl);
      this.dataLayerManagerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<datalayer.DataLayerManager>) () -> new datalayer.DataLayerManager(builderProvider));
      this.widgetRefreshableImplProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.widget.appwidget.WidgetRefreshableImplFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dataLayerManagerProvider, (dagger.internal.Provider) appCoroutineScopeProvider));
      this.remoteViewRefreshableProvider = (dagger.internal.Provider) widgetRefreshableImplProvider;
      this.deviceInfo2Provider = (dagger.internal.Provider<app.http3.DeviceInfo2>) () -> new app.http3.DeviceInfo2((android.content.Context) contextProvider.get());
      this.wearApiImplProvider = com.pririnor.payapp.core.wear.data.WearApiImplFactory.create((dagger.internal.Provider) contextProvider);
      this.wearClientProvider = (dagger.internal.Provider) wearApiImplProvider;
      this.wearAuthApiImplProvider = com.pririnor.payapp.core.wear.data.WearAuthApiImplFactory.create((dagger.internal.Provider) wearClientProvider);
      this.wearAuthApiProvider = (dagger.internal.Provider) wearAuthApiImplProvider;
      this.deviceRegistrationStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.wear.DeviceRegistrationStoreFactory.create((dagger.internal.Provider) contextProvider));
      this.nativeAuthRepositoryProvider = com.pririnor.payapp.feature.jalsano.core.di.JalsaNoUseCaseFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.userDataStoreFactoryImplProvider = com.pririnor.payapp.core.storage.userstore.UserSessionStoreFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider);
      this.userStoreFactoryProvider = (dagger.internal.Provider) userDataStoreFactoryImplProvider;
      this.oneDeviceVerifiedStatusStorageProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorageFactory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) userStoreFactoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider));
      this.wearPayUserStatusCheckerProvider = com.pririnor.payapp.wear.WearPayUserStatusCheckerFactory.create((dagger.internal.Provider) nativeAuthRepositoryProvider, (dagger.internal.Provider) oneDeviceVerifiedStatusStorageProvider);
      this.wearUserStatusStoreImplProvider = com.pririnor.payapp.wear.WearUserStatusStoreImplFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) wearPayUserStatusCheckerProvider);
      this.wearUserStatusStoreProvider = (dagger.internal.Provider) wearUserStatusStoreImplProvider;
      this.wearAuthSynchronizerProvider = com.pririnor.payapp.wear.WearAuthSynchronizerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) deviceInfo2Provider, (dagger.internal.Provider) wearAuthApiProvider, (dagger.internal.Provider) symmetricCipherSuitProvider, (dagger.internal.Provider) deviceRegistrationStoreProvider, (dagger.internal.Provider) wearUserStatusStoreProvider);
      this.alipayCountryProviderProvider = app.di.providers.ContextDevSettingFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) devSettingProviderProvider);
      this.payAppCountryProviderProvider = (dagger.internal.Provider) alipayCountryProviderProvider;
      this.payAppCountryRetrieverProvider = dagger.internal.DoubleCheck.provider(app.di.providers.PayAppCountryRetrieverFactory.create((dagger.internal.Provider) payAppCountryProviderProvider, (dagger.internal.Provider) devSettingProviderProvider, (dagger.internal.Provider) commonPreferencesRepositoryProvider));
      this.payAppCountryMediatorProvider = dagger.internal.DoubleCheck.provider(app.di.providers.CountryInfoFactory.create((dagger.internal.Provider) payAppCountryRetrieverProvider, (dagger.internal.Provider) commonPreferencesRepositoryProvider));
      this.appInfoImplProvider = (dagger.internal.Provider<app.info.AppInfoImpl>) () -> new app.info.AppInfoImpl();
      this.appInfo2Provider = (dagger.internal.Provider) appInfoImplProvider;
      this.gfpBannerInitializerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.webview.banner.BannerSettingsFactory.create((dagger.internal.Provider) appInfo2Provider));
      this.adMobManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.admob.AdMobManagerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.transportEnvironmentResolverProvider = (dagger.internal.Provider<transport.TransportEnvironmentResolver>) () -> new transport.TransportEnvironmentResolver((app.info.AppInfo2) appInfo2Provider.get());
      this.nNBCookieStoreProvider = (dagger.internal.Provider<app.http3.NNBCookieStore>) () -> new app.http3.NNBCookieStore((android.content.Context) contextProvider.get());
      this.authInfoProvider = (dagger.internal.Provider) nNBCookieStoreProvider;
      this.nTrackerAppInfoProviderImplProvider = (dagger.internal.Provider<trackerinfo.NTrackerAppInfoProviderImpl>) () -> new trackerinfo.NTrackerAppInfoProviderImpl((android.content.Context) contextProvider.get(), (app.info.AppInfo2) appInfo2Provider.get());
      this.pelraLinAppInfoProvider = (dagger.internal.Provider) nTrackerAppInfoProviderImplProvider;
      this.pelraLinEventSenderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSenderFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) authInfoProvider, (dagger.internal.Provider) dataLayerManagerProvider, (dagger.internal.Provider) pelraLinAppInfoProvider, (dagger.internal.Provider) devSettingProviderProvider));
      this.launcherIconManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.preferences.LauncherIconManagerFactory.create((dagger.internal.Provider) contextProvider));
      this.nowBriefAppSearchManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.NowBriefAppSearchManagerFactory.create((dagger.internal.Provider) contextProvider));
      this.nowBriefRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepositoryFactory.create((dagger.internal.Provider) nowBriefAppSearchManagerProvider));
      this.fxRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxSubcomponentFactory.create((dagger.internal.Provider) dataLayerManagerProvider));
      this.nowBriefWatchlistFacadeProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistStoreFactory.create((dagger.internal.Provider) dataLayerManagerProvider));
      this.nowBriefSyncManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManagerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) nowBriefRepositoryProvider, (dagger.internal.Provider) fxRepositoryProvider, (dagger.internal.Provider) nowBriefWatchlistFacadeProvider));
      this.nowBriefLifecycleObserverProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserverFactory.create((dagger.internal.Provider) nowBriefSyncManagerProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) nowBriefRepositoryProvider, (dagger.internal.Provider) appCoroutineScopeProvider));
      this.payUserStatusFetcherProvider = (dagger.internal.Provider) nativeAuthRepositoryProvider;
      this.dataLayerAuthenticatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.data.DataLayerAuthenticator_Factory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) payUserStatusFetcherProvider, (dagger.internal.Provider) dataLayerManagerProvider));
      this.defaultAppInitializerProvider = (dagger.internal.Provider<appinit.DefaultAppInitializer>) () -> new appinit.DefaultAppInitializer();
      this.appInitializerProvider = (dagger.internal.Provider) defaultAppInitializerProvider;
      this.webViewNavigatorImplProvider = (dagger.internal.Provider<app.webview.nav.WebViewNavigatorImpl>) () -> new app.webview.nav.WebViewNavigatorImpl();
      this.webViewNavigatorProvider = (dagger.internal.Provider) webViewNavigatorImplProvider;
      this.deviceInfoProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecAppInfoProviderFactory.create((dagger.internal.Provider) deviceInfo2Provider, (dagger.internal.Provider) appInfo2Provider);
      this.authSessionInfoProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecAuthInfoProviderFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) authInfoProvider);
      this.welriTecInitializerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.ui.transport.TransportWebControllerFactory.create((dagger.internal.Provider) deviceInfoProviderProvider, (dagger.internal.Provider) authSessionInfoProviderProvider));
      this.permissionGranterProvider = com.pririnor.payapp.common.permission.PermissionGranterFactory.create();
      this.locationRetrieverProvider = com.pririnor.payapp.common.app.location.LocationRetrieverFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) permissionGranterProvider);
      this.payAppWelriTecCountryProviderProvider = com.pririnor.payapp.common.app.location.PayAppWelriTecCountryProviderFactory.create((dagger.internal.Provider) locationRetrieverProvider, (dagger.internal.Provider) payAppCountryMediatorProvider);
      this.runtimeScopeMarkerApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> app.apiroute.config.DataLayerModule.INSTANCE.provideDataLayerClient(dataLayerManagerProvider.get());
      this.runtimeScopeMarkerApiRoutingSpecProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRoutingSpec>) app.apiroute.config.ApiRouteConfig.INSTANCE::routingSpec);
      this.apiPhaseResolverProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.apiroute.ApiPhaseResolver>) () -> new app.apiroute.ApiPhaseResolver((apiroute2.ApiRouterFacade) runtimeScopeMarkerApiRouterFacadeProvider.get(), (apiroute2.ApiRoutingSpec) runtimeScopeMarkerApiRoutingSpecProvider.get()));
      this.webStorageProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.http3.WebStorageProvider>) () -> new app.http3.WebStorageProvider((app.apiroute.ApiPhaseResolver) apiPhaseResolverProvider.get()));
      this.simSubscriptionProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.telephony.sim.SimSubscriptionProvider>) () -> new app.telephony.sim.SimSubscriptionProvider((android.content.Context) contextProvider.get(), new com.pririnor.welritec.payments.core.telephony.mock.WelriTecPaymentsMockSimSubscriptionProvider()));
      this.phonePermissionRationaleSkipManagerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<rationale.PhonePermissionRationaleSkipManager>) () -> new rationale.PhonePermissionRationaleSkipManager((android.content.Context) contextProvider.get()));
      this.sceneRouterProvider = com.pririnor.payapp.SceneRouterFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) appConfigStoreProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dataLayerManagerProvider, (dagger.internal.Provider) phonePermissionRationaleSkipManagerProvider);
      this.captureBlockerHostProvider = com.pririnor.payapp.common.secure.CaptureBlockerHostFactory.create();
      this.screenFullBrightnessHostProvider = com.pririnor.payapp.common.brightness.ScreenFullBrightnessHostFactory.create();
      this.mssCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.MssCheckerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) appStateProviderProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) antivirusCheckerProvider));
      this.vaccineRepositoryProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<vaccine.store.VaccineRepository>) () -> new vaccine.store.VaccineRepository((android.content.Context) contextProvider.get()));
      this.paymentPreferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepositoryFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) commonPreferencesRepositoryProvider, (dagger.internal.Provider) appCoroutineScopeProvider));
      this.paymentRemoteDataSourceProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).payOverseasRepositoryImplProvider.get();
      this.getLocalOverseasConfigurationsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.paymentInMemoryRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepositoryFactory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) getLocalOverseasConfigurationsUseCaseProvider));
      this.paymentAccountCoordinatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentRepositoryFactory.create((dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider));
      this.readyStateHolderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.state.ReadyStateHolder>) () -> new app.state.ReadyStateHolder());
      this.noopKeypadAuthenticatorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.auth.NoopKeypadAuthenticator>) () -> new app.auth.NoopKeypadAuthenticator());
      this.payAuthStateProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.PayAuthStateFactory.create());
      this.uiReloadEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.event.UiReloadEventBusFactory.create((dagger.internal.Provider) appCoroutineScopeProvider));
      this.authInfoProviderProvider = com.pririnor.payapp.feature.jalsano.lock.WelriTecAppInfoProviderFactory.create((dagger.internal.Provider) deviceInfo2Provider, (dagger.internal.Provider) appInfo2Provider);
      this.sessionAuthInfoProvider = com.pririnor.payapp.feature.jalsano.lock.WelriTecAuthInfoProviderFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) authInfoProvider);
      this.appTerminatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.support.SupportHelperFactory.create());
      this.paymentEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.eventbus.PaymentEventBusFactory.create());
      this.stackableToastHostProvider = com.pririnor.payapp.common.app.toast.StackableToastHostFactory.create();
      this.customPushNotifierProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.FcmObjectFactory.create());
      this.appCommonPreferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepositoryFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) devSettingProviderProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider));
      this.agePolicyResolverProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.policy.AgePolicyResolverFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) appCommonPreferenceRepositoryProvider, (dagger.internal.Provider) devSettingProviderProvider, (dagger.internal.Provider) launcherIconManagerProvider));
      this.webTerminatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.webview.support.WebViewSupportFactory.create());
      this.networkStateSourceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<network.NetworkStateSource>) () -> new network.NetworkStateMonitor(contextProvider.get()));
      this.networkFailRetrySchedulerProvider = com.pririnor.payapp.common.network.state.NetworkFailRetrySchedulerFactory.create((dagger.internal.Provider) networkStateSourceProvider);
      this.apiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> runtimeScopeMarkerApiRouterFacadeProvider.get();
      this.pushInfoProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<pushinfo.PushInfoProvider>) () -> new pushinfo.PushInfoProvider((android.content.Context) contextProvider.get()));
      this.wearEventApiProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.core.wear.domain.WearEventApi>) () -> new com.pririnor.payapp.core.wear.data.WearEventApiImpl(wearClientProvider.get()));
      this.factoryProvider = com.pririnor.payapp.core.wear.domain.WearEventSenderFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) wearEventApiProvider);
      this.handheldWearEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.eventbus.HandheldWearEventBusFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) deviceRegistrationStoreProvider, (dagger.internal.Provider) factoryProvider, (dagger.internal.Provider) wearEventApiProvider));
      this.couponEventNotifierProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) handheldWearEventBusProvider));
      this.membershipEventNotifierProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) handheldWearEventBusProvider));
      this.welriTecIdCardConfigProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecIdCardConfigProviderFactory.create((dagger.internal.Provider) devSettingProviderProvider);
      this.dynamicThemeApplierProvider = provider.ApplicationContextFactory.create((dagger.internal.Provider) contextProvider);
      this.captureBlockerClientProvider = com.pririnor.payapp.common.secure.SecureUtilsFactory.create();
      this.webViewBlobDataControllerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataControllerFactory.create((dagger.internal.Provider) dispatcherProviderProvider));
      this.webViewFileDownloadSupportProvider = com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupportFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider);
      this.tTSControllerProvider = com.pririnor.payapp.feature.webview.base.tts.TTSControllerFactory.create((dagger.internal.Provider) contextProvider);
      this.keepScreenOnControllerProvider = com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnControllerFactory.create();
      this.bannerClientProvider = com.pririnor.payapp.feature.webview.banner.BannerStateFactory.create((dagger.internal.Provider) appCommonPreferenceRepositoryProvider, (dagger.internal.Provider) agePolicyResolverProvider);
      this.stackableToastClientProvider = com.pririnor.payapp.common.app.toast.StackableToastClientFactory.create();
      this.contextVibratorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.util.ContextVibrator>) () -> new app.util.ContextVibrator((android.content.Context) contextProvider.get()));
      this.webViewRepositoryProvider = app.routing.di.VaultProviderFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.getWebViewUrlPolicyUseCaseProvider = com.pririnor.payapp.feature.webview.domain.usecase.GetWebViewUrlPolicyUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) webViewRepositoryProvider);
      this.webViewUrlPolicyManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManagerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) getWebViewUrlPolicyUseCaseProvider));
      this.walletEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.eventbus.WalletEventBusFactory.create());
      this.networkStateInterceptorProvider = com.pririnor.payapp.core.network.interceptor.NetworkStateInterceptorFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) networkStateSourceProvider);
      this.okHttpClientProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<okhttp3.OkHttpClient>) () -> new okhttp3.OkHttpClient.Builder().addInterceptor(networkStateInterceptorProvider.get()).addInterceptor(httpLoggingControllerProvider.get()).addInterceptor(httpBodyLoggerProvider.get()).build());
      this.jsonProvider = dagger.internal.DoubleCheck.provider(core.ConfigModule.provideJsonCodec(new core.CoreModule()));
      this.retrofitBuilderProvider = (dagger.internal.Provider<retrofit2.Retrofit.Builder>) () -> new retrofit2.Retrofit.Builder().client(okHttpClientProvider.get()).addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(jsonProvider.get(), okhttp3.MediaType.get("application/json")));
      this.appApiRoutingConfigProvider = (dagger.internal.Provider<apiroute2.AppApiRoutingConfig>) () -> appInfo2Provider.get()::getEnvironment;
      this.apiRoutingQualifierApiRoutingSpecProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoSingletonFactory.create());
      this.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      this.mpmPaymentLauncherProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.lens.ui.AppContextFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appInfo2Provider, (dagger.internal.Provider) paymentAccountCoordinatorProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) appTerminatorProvider, (dagger.internal.Provider) paymentEventBusProvider));
      this.payFirebaseTokenProviderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProviderFactory.create((dagger.internal.Provider) appCoroutineScopeProvider));
      this.apiRouteMarkerApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> apiroute.RoutingHolderModule.INSTANCE.createRoutingHolder(dataLayerManagerProvider.get());
      this.apiRoutingApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> app.routing.di.ApiSpecModule.INSTANCE.provideApiSpec(dataLayerManagerProvider.get());
      this.dashboardWebPageRouterProvider = dashboard.DashboardWebPageRouter_Factory.create((dagger.internal.Provider) apiRouteMarkerApiRouterFacadeProvider);
      this.bannerRepositoryProvider = (dagger.internal.Provider<repository.BannerRepository>) gfd.BannerRepositoryFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.gfdLoaderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.banner.gfd.GfdLoaderFactory.create((dagger.internal.Provider) bannerRepositoryProvider));
      this.bannerHostProvider = com.pririnor.payapp.feature.webview.banner.BannerHostFactory.create((dagger.internal.Provider) gfdLoaderProvider, (dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) appConfigStoreProvider, (dagger.internal.Provider) readyStateHolderProvider, (dagger.internal.Provider) agePolicyResolverProvider);
      this.notiRepositoryProvider = (dagger.internal.Provider<repository.NotiRepository>) () -> app.noti.di.NotiDataLayerModule.INSTANCE.provideNotiRepository(dataLayerManagerProvider.get());
      this.serviceCodeProviderProvider = com.pririnor.payapp.feature.noti.data.NotiLocalDataSourceFactory.create();
      this.notiKeyProviderProvider = (dagger.internal.Provider) serviceCodeProviderProvider;
      this.pushTokenMediatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.PushTokenMediatorFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) payFirebaseTokenProviderProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) notiRepositoryProvider, (dagger.internal.Provider) notiKeyProviderProvider, (dagger.internal.Provider) pushInfoProviderProvider, (dagger.internal.Provider) logoutMonitorProvider, (dagger.internal.Provider) deviceInfo2Provider));
      this.getRemoteOverseasConfigurationsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.overseasConfigurationsRefresherProvider = com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresherFactory.create((dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) getRemoteOverseasConfigurationsUseCaseProvider, (dagger.internal.Provider) getLocalOverseasConfigurationsUseCaseProvider);
      this.tooltipViewControllerProvider = app.preferences.DefaultInstanceFactory.create();
      this.bottomTabTooltipPolicyControllerProvider = dagger.internal.DoubleCheck.provider(app.preferences.PreferencesStoreFactory.create((dagger.internal.Provider) tooltipViewControllerProvider, (dagger.internal.Provider) commonPreferencesRepositoryProvider, (dagger.internal.Provider) contextProvider));
      this.appNoticeRepositoryProvider = (dagger.internal.Provider<notice.di.AppNoticeRepository>) () -> app.notice.di.NoticeComponentProvider.INSTANCE.createNoticeUseCase(dataLayerManagerProvider.get());
      this.deleteDeniedImplicitlyAppNoticesUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) appNoticeRepositoryProvider);
      this.payAppCountryRefresherProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresherFactory.create((dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) appCommonPreferenceRepositoryProvider, (dagger.internal.Provider) deleteDeniedImplicitlyAppNoticesUseCaseProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.appNoticeEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.notice.AppNoticeEventBusFactory.create());
      this.walletDataSource2Provider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2>) app.wallet.di.WalletRepositoryFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.setWalletBalanceCardColorUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.setWalletBalanceCardImageIdUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.setWalletBalanceCardTemplateImageUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.walletBalanceCardStyleManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManagerFactory.create((dagger.internal.Provider) setWalletBalanceCardColorUseCaseProvider, (dagger.internal.Provider) setWalletBalanceCardImageIdUseCaseProvider, (dagger.internal.Provider) setWalletBalanceCardTemplateImageUseCaseProvider));
      this.overseasConfigurationsCacheProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCacheFactory.create());
      this.authStateProvider = (dagger.internal.Provider<auth.session2.AuthState>) () -> auth.AuthSessionProvider.INSTANCE.provideSession(authSessionProvider.get());
      this.notiLoadingIndicatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.noti.NotiLoadingIndicatorFactory.create());
      this.gfdModuleApiRoutingSpecProvider = dagger.internal.DoubleCheck.provider(gfd.RoutingSpecFactory.create());
      this.dialogLauncherProvider = dagger.internal.InstanceFactory.create(com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.Companion);
      this.eltetecOfferwallHelperProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.offerwall.EltetecOfferwallHelper>) () -> new app.offerwall.EltetecOfferwallHelper((android.content.Context) contextProvider.get()));
      this.tabEventBusProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.app.event.TabEventBus>) () -> new com.pririnor.payapp.common.app.event.TabEventBus());
      this.viewPagerSwipeEnablerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<swipe.ViewPagerSwipeEnabler>) () -> new swipe.ViewPagerSwipeEnabler());
      this.featureNotificationCenterProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenterFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dataLayerManagerProvider));
      this.inAppBrowserContractProvider = (dagger.internal.Provider<app.browser.InAppBrowserContract>) () -> new app.webview.intent.WebViewIntentFactory(contextProvider.get());
      this.inAppBrowserImplProvider = (dagger.internal.Provider<app.browser.InAppBrowserImpl>) () -> new app.browser.InAppBrowserImpl((app.browser.InAppBrowserContract) inAppBrowserContractProvider.get());
      this.inAppBrowserProvider = app.di2.InAppBrowserFactory.create(new app.di2.NetworkModule(), (dagger.internal.Provider) inAppBrowserImplProvider);
      this.engageRepositoryProvider = app.engage.di.EngageDataFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.getTooltipPoliciesUseCaseProvider = com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) engageRepositoryProvider);
      this.notificationRepositoryProvider = (dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository>) () -> notification.NotificationDomainModule.INSTANCE.provideNotificationUseCase(dataLayerManagerProvider.get());
      this.getUnreadNotiCountUseCaseProvider = com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) notificationRepositoryProvider);
      this.stockWebUrlProviderProvider = (dagger.internal.Provider<app.stock.url.StockWebUrlProvider>) () -> new app.stock.url.StockWebUrlProvider(new apiroute2.ApiRouterFacade(((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).stockApiRouterProvider.get()));
      this.asyncProviderProvider = (dagger.internal.Provider<common.AsyncProvider>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).memberRepositoryImplProvider.get();
      this.getThirdPartyAgreementUseCaseProvider = com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) asyncProviderProvider);
      this.apiRouterQualifierApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> realestate.di.RealEstateModule.INSTANCE.provideRealEstateDataSource(dataLayerManagerProvider.get());
      this.realEstateLinksProvider = (dagger.internal.Provider<app.realestate.RealEstateLinks>) () -> new app.realestate.RealEstateLinks(apiRouterQualifierApiRouterFacadeProvider.get());
      this.velsaTroDataSourceProvider = (dagger.internal.Provider<velsatro.data.VelsaTroDataSource>) () -> realestate.di.RealEstateModule.INSTANCE.provideRealEstateRepository(dataLayerManagerProvider.get());
      this.getMyPageUseCaseProvider = com.pririnor.payapp.feature.realestate.core.domain.usecase.GetMyPageUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) velsaTroDataSourceProvider);
      this.getBannersUseCaseProvider = com.pririnor.payapp.feature.realestate.core.domain.usecase.GetBannersUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) velsaTroDataSourceProvider);
      this.deviceScreenSecureProviderImplProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.secure.DeviceScreenSecureProviderImplFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) simSubscriptionProviderProvider, (dagger.internal.Provider) locationRetrieverProvider));
      this.securityStatusProvider = (dagger.internal.Provider) deviceScreenSecureProviderImplProvider;
      this.androidCommonPayRawAssetReaderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.pay.data.CommonPayLocalRawAssetReaderImplFactory.create((dagger.internal.Provider) contextProvider));
      this.commonPayRawAssetReaderProvider = (dagger.internal.Provider) androidCommonPayRawAssetReaderProvider;
      this.currencyNoticeManagerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.pay.currency.CurrencyNoticeManager>) () -> new app.pay.currency.CurrencyNoticeManager((com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository) paymentPreferencesRepositoryProvider.get()));
      this.screenFullBrightnessClientProvider = com.pririnor.payapp.common.brightness.FullBrightnessControllerFactory.create();
      this.notificationUrlBuilderProvider = com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationNavigatorFactory.create((dagger.internal.Provider) apiRouterFacadeProvider);
      this.readNotificationUseCaseProvider = com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) notiRepositoryProvider);
      this.readNotificationByEventIdUseCaseProvider = com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) notiRepositoryProvider);
      this.diVaccineRepositoryProvider = antivirus.di.AntivirusFactory.create((dagger.internal.Provider) appCheckerProvider);
      this.getPaymentHeaderBannerUseCaseProvider = com.pririnor.payapp.common.app.engage.banner.usecase.GetPaymentHeaderBannerUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) engageRepositoryProvider);
      this.deleteExpiredHiddenAppNoticesUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.DeleteExpiredHiddenAppNoticesUseCaseFactory.create((dagger.internal.Provider) appNoticeRepositoryProvider);
      this.existAppNoticeUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.ExistAppNoticeUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) appNoticeRepositoryProvider);
      this.getAppNoticesUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.GetAppNoticesUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) engageRepositoryProvider);
      this.insertAppNoticeUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.InsertAppNoticeUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) appNoticeRepositoryProvider);
      this.getEstimatedCurrencyUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.getWalletBalanceCardColorUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletBalanceCardImageIdUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletBannerListUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerListUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerListUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletPrepaidCardInfoUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getYouthBranoRelTemplateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetYouthBranoRelTemplateUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetYouthBranoRelTemplateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.setWalletBannerExposureStartTimeUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.decorationWalletUserImageStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletUserImageStoreFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.transportEntryProviderProvider = com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProviderFactory.create((dagger.internal.Provider) permissionGranterProvider, (dagger.internal.Provider) logoutMonitorProvider);
      this.payRemoteDataSource2Provider = (dagger.internal.Provider<app.pay.remote.PayRemoteDataSource2>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).payRepositoryImplProvider.get();
      this.getNPayPointDetailUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getOverseasNPayPointDetailUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasNPayPointDetailUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasNPayPointDetailUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.getNPayMoneyMemberInfoUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.payPointRefresherProvider = com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresherFactory.create((dagger.internal.Provider) getNPayPointDetailUseCaseProvider, (dagger.internal.Provider) getOverseasNPayPointDetailUseCaseProvider, (dagger.internal.Provider) getNPayMoneyMemberInfoUseCaseProvider, (dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider);
      this.locationManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.location.LocationManagerFactory.create((dagger.internal.Provider) locationRetrieverProvider));
      this.paymentHistoryMainHeaderFactoryProvider = com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryMainHeaderFactoryProvider.create();
      this.codeGeneratorProvider = com.pririnor.payapp.common.code.core.CodeGeneratorFactory.create((dagger.internal.Provider) dispatcherProviderProvider);
      this.defaultPerformanceMeterProvider = com.pririnor.payapp.common.performance.PerformanceMonitorFactory.create();
      this.performanceMeterProvider = (dagger.internal.Provider) defaultPerformanceMeterProvider;
      this.performanceTraceManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.performance.PerformanceReporterFactory.create((dagger.internal.Provider) performanceMeterProvider));
      this.barcodeNumberFormatterProvider = com.pririnor.payapp.common.code.core.DefaultCodeDependencyFactory.create();
      this.scopeAppCoroutineScopeProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.scope.AppCoroutineScope>) () -> new app.scope.AppCoroutineScope());
      this.fdsUnlockerProvider = com.pririnor.payapp.feature.pay.ui.support.SessionKeyHelperFactory.create((dagger.internal.Provider) webStorageProviderProvider);
      this.postCpmSessionKeyStateUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.PostCpmSessionKeyStateUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.postOverseasCpmSessionKeyStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmSessionKeyStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmSessionKeyStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.mstRepositoryProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.mst.MstRepository>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).mstRepositoryImplProvider.get();
      this.postMstSessionKeyStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstSessionKeyStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstSessionKeyStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.mst.MstRepository) mstRepositoryProvider.get());
      this.createSessionKeyUseCaseProvider = com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) nativeAuthRepositoryProvider);
      this.paymentFlexWidgetErrorModalHelperProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelperFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) apiRouterFacadeProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider));
      this.fdsPasswordHelperProvider = com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelperFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) fdsUnlockerProvider, (dagger.internal.Provider) postCpmSessionKeyStateUseCaseProvider, (dagger.internal.Provider) postOverseasCpmSessionKeyStateUseCaseProvider, (dagger.internal.Provider) postMstSessionKeyStateUseCaseProvider, (dagger.internal.Provider) createSessionKeyUseCaseProvider, (dagger.internal.Provider) paymentFlexWidgetErrorModalHelperProvider);
      this.mstProviderImplProvider = com.pririnor.payapp.feature.pay.ui.mst.MstViewModelFactoryProvider.create((dagger.internal.Provider) deviceInfoProviderProvider, (dagger.internal.Provider) authSessionInfoProviderProvider, (dagger.internal.Provider) appInfo2Provider);
      this.mstProviderProvider = (dagger.internal.Provider) mstProviderImplProvider;
      this.payExceptionUiHandlerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<exception.PayExceptionUiHandler>) () -> new exception.PayExceptionUiHandler((com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository) paymentInMemoryRepositoryProvider.get(), (com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository) paymentPreferencesRepositoryProvider.get()));
      this.getAllNPayCardUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.payAppPaymentSessionManagerProvider = com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManagerFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) contextVibratorProvider);
      this.getNPayDomesticQRCodeUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postDomesticCpmPaymentStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostDomesticCpmPaymentStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostDomesticCpmPaymentStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.domesticQrPayProcessorProvider = com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessorFactory.create((dagger.internal.Provider) devSettingProviderProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) getAllNPayCardUseCaseProvider, (dagger.internal.Provider) payExceptionUiHandlerProvider, (dagger.internal.Provider) simSubscriptionProviderProvider, (dagger.internal.Provider) appInfo2Provider, (dagger.internal.Provider) paymentAccountCoordinatorProvider, (dagger.internal.Provider) payAppPaymentSessionManagerProvider, (dagger.internal.Provider) handheldWearEventBusProvider, (dagger.internal.Provider) getNPayDomesticQRCodeUseCaseProvider, (dagger.internal.Provider) postDomesticCpmPaymentStateUseCaseProvider, (dagger.internal.Provider) performanceMeterProvider, (dagger.internal.Provider) performanceTraceManagerProvider);
      this.getMstOtcUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.mst.MstRepository) mstRepositoryProvider.get());
      this.postMstPaymentStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstPaymentStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstPaymentStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.mst.MstRepository) mstRepositoryProvider.get());
      this.mstPayProcessorProvider = com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessorFactory.create((dagger.internal.Provider) getAllNPayCardUseCaseProvider, (dagger.internal.Provider) getMstOtcUseCaseProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) payAppPaymentSessionManagerProvider, (dagger.internal.Provider) postMstPaymentStateUseCaseProvider, (dagger.internal.Provider) payExceptionUiHandlerProvider, (dagger.internal.Provider) contextVibratorProvider, (dagger.internal.Provider) handheldWearEventBusProvider, (dagger.internal.Provider) readyStateHolderProvider, (dagger.internal.Provider) paymentAccountCoordinatorProvider, (dagger.internal.Provider) simSubscriptionProviderProvider, (dagger.internal.Provider) appInfo2Provider);
      this.getOverseasQrCodeUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasQrCodeUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasQrCodeUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.getOverseasAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.postOverseasCpmPaymentStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmPaymentStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmPaymentStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.postOverseasReceiptUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasReceiptUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) paymentRemoteDataSourceProvider);
      this.selbeLorProcessorProvider = com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessorFactory.create((dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) payExceptionUiHandlerProvider, (dagger.internal.Provider) simSubscriptionProviderProvider, (dagger.internal.Provider) appInfo2Provider, (dagger.internal.Provider) paymentAccountCoordinatorProvider, (dagger.internal.Provider) payAppPaymentSessionManagerProvider, (dagger.internal.Provider) getOverseasQrCodeUseCaseProvider, (dagger.internal.Provider) getOverseasAgreementUseCaseProvider, (dagger.internal.Provider) postOverseasCpmPaymentStateUseCaseProvider, (dagger.internal.Provider) postOverseasReceiptUseCaseProvider, (dagger.internal.Provider) performanceMeterProvider);
      this.nudgeAdHelperProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.ui.helper.NudgeAdHelperFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) agePolicyResolverProvider));
      this.paymentUiHandlerProvider = com.pririnor.payapp.feature.pay.ui.PaymentUiHandlerFactory.create((dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider, (dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) codeGeneratorProvider, (dagger.internal.Provider) mssCheckerProvider, (dagger.internal.Provider) devSettingProviderProvider, (dagger.internal.Provider) fdsPasswordHelperProvider, (dagger.internal.Provider) nudgeAdHelperProvider, (dagger.internal.Provider) performanceTraceManagerProvider, (dagger.internal.Provider) scopeAppCoroutineScopeProvider, (dagger.internal.Provider) paymentEventBusProvider, (dagger.internal.Provider) handheldWearEventBusProvider, (dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) barcodeNumberFormatterProvider, (dagger.internal.Provider) uiReloadEventBusProvider, (dagger.internal.Provider) agePolicyResolverProvider, (dagger.internal.Provider) appStateProviderProvider);
      this.paymentSchemeProcessorProvider = com.pririnor.payapp.feature.pay.ui.scheme.PaymentSchemeProcessorFactory.create((dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) appCommonPreferenceRepositoryProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider, (dagger.internal.Provider) paymentEventBusProvider, (dagger.internal.Provider) featureNavigatorProvider, (dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) payAppCountryRefresherProvider, (dagger.internal.Provider) apiRouterFacadeProvider);
      this.postNPayAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postOverseasAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource) paymentRemoteDataSourceProvider.get());
      this.postOpenBankingAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postNPaySignatureUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postRightAwayPayStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postNPayPointDrawUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postNPayPointDrawOneMoreUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getAllBankAccountUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.postNPayFamilyReceiptUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getNPayNearbyMerchantListUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getOverseasMerchantCategoriesUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantCategoriesUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantCategoriesUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getOverseasMerchantsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.payModuleApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> new apiroute2.ApiRouterFacade(new apiroute2.ApiRouter(com.pririnor.payapp.feature.pay.core.di.PayApiRouteSpecModule.INSTANCE.providePayApiRoutingSpec(), new apiroute2.DefaultApiRoutingRule(appApiRoutingConfigProvider.get())));
      this.payWebPageRouterProvider = com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouterFactory.create((dagger.internal.Provider) payModuleApiRouterFacadeProvider, (dagger.internal.Provider) runtimeScopeMarkerApiRouterFacadeProvider);
      this.cardListScreenFactoryProvider = com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListPresenterFactory.create((dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) paymentInMemoryRepositoryProvider, (dagger.internal.Provider) paymentPreferencesRepositoryProvider, (dagger.internal.Provider) paymentEventBusProvider, (dagger.internal.Provider) handheldWearEventBusProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) payWebPageRouterProvider);
      this.nearbyMerchantListScreenFactoryProvider = (dagger.internal.Provider<nearby.merchant.ui.NearbyMerchantListScreenFactory>) () -> new nearby.merchant.ui.NearbyMerchantListScreenFactory(webViewNavigatorProvider.get(), apiRouterQualifierApiRouterFacadeProvider.get(), runtimeScopeMarkerApiRouterFacadeProvider.get());
      this.couponRepositoryProvider = (dagger.internal.Provider<app.coupon.CouponRepository>) () -> (app.coupon.CouponRepository) ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).couponRepositoryImplProvider.get();
      this.observeOnSiteLandeNorCountUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteLandeNorCountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.observeELandeNorCountUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveELandeNorCountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.syncCouponAndBrandsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.syncOnSiteCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.syncGiftCardsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.syncNotificationsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncNotificationsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.clearNewlyAddedOnSiteCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearNewlyAddedOnSiteCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.clearLandeNorCountUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearLandeNorCountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.clearOnSiteLandeNorUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearOnSiteLandeNorUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.clearELandeNorUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearELandeNorUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.removeLandeNorCountUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveLandeNorCountUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.couponNotifierProvider = com.pririnor.payapp.feature.coupon.ui.notification.notifier.CouponNotifierFactory.create((dagger.internal.Provider) observeOnSiteLandeNorCountUseCaseProvider, (dagger.internal.Provider) observeELandeNorCountUseCaseProvider, (dagger.internal.Provider) syncCouponAndBrandsUseCaseProvider, (dagger.internal.Provider) syncOnSiteCouponsUseCaseProvider, (dagger.internal.Provider) syncGiftCardsUseCaseProvider, (dagger.internal.Provider) syncNotificationsUseCaseProvider, (dagger.internal.Provider) clearNewlyAddedOnSiteCouponsUseCaseProvider, (dagger.internal.Provider) clearLandeNorCountUseCaseProvider, (dagger.internal.Provider) clearOnSiteLandeNorUseCaseProvider, (dagger.internal.Provider) clearELandeNorUseCaseProvider, (dagger.internal.Provider) removeLandeNorCountUseCaseProvider);
      this.schemeVersionCheckerProvider = com.pririnor.payapp.common.app.scheme.SchemeVersionCheckerFactory.create();
      this.schemeEntryPointApiRouterFacadeProvider = com.pririnor.payapp.common.app.scheme.ApiRouterAccessorFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.ngenApiRouterApiRoutingSpecProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRoutingSpec>) router.NgenRoutingSpec.INSTANCE::createPaypetSpec);
      this.ngenApiRouterApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> new apiroute2.ApiRouterFacade(new apiroute2.ApiRouter(ngenApiRouterApiRoutingSpecProvider.get(), new apiroute2.DefaultApiRoutingRule(appApiRoutingConfigProvider.get())));
      this.schemeResolverProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.scheme.SchemeHandlerFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCommonPreferenceRepositoryProvider, (dagger.internal.Provider) schemeVersionCheckerProvider, (dagger.internal.Provider) schemeEntryPointApiRouterFacadeProvider, (dagger.internal.Provider) runtimeScopeMarkerApiRouterFacadeProvider, (dagger.internal.Provider) apiRouterQualifierApiRouterFacadeProvider, (dagger.internal.Provider) ngenApiRouterApiRouterFacadeProvider, (dagger.internal.Provider) apiRouteMarkerApiRouterFacadeProvider, (dagger.internal.Provider) walletEventBusProvider, (dagger.internal.Provider) payAppCountryMediatorProvider, (dagger.internal.Provider) agePolicyResolverProvider));
      this.appsFlyerOneLinkTransformerProvider = com.pririnor.payapp.common.app.scheme.AppsFlyerOneLinkTransformerFactory.create((dagger.internal.Provider) appsFlyerHandlerProvider);
      this.reachNotificationUseCaseProvider = com.pririnor.payapp.feature.noti.domain.usecase.ReachNotificationUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) notiRepositoryProvider);
      this.clearRecentSearchKeywordsIfDifferentUserUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsIfDifferentUserUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.clearRecentSearchKeywordsUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.deletePaymentHistoryUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.deleteRecentSearchKeywordUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.getAccumulatedPaymentsUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.GetAccumulatedPaymentsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.getCashFlowModuleSessionInfoUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getCashFlowModuleUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getPaymentBundledHistoryUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getPaymentFragmentedHistoryUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getPaymentHistorySearchFiltersUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getPaymentHistoryUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.getRecentSearchKeywordsUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentSearchKeywordsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.postPaymentHistoryActionUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.saveRecentSearchKeywordUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.searchPaymentHistoryUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.updateCashFlowModuleMyDataUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.paymentHistoryUiEventHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandlerFactory.create());
      this.paymentModuleTimerProvider = com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimerFactory.create();
      this.bottomNearbyMerchantListScreenFactoryProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListScreenFactory>) () -> new com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListScreenFactory((app.di.providers.PayAppCountryMediator) payAppCountryMediatorProvider.get(), (com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository) paymentInMemoryRepositoryProvider.get());
      this.paymentHistoryDetailButtonFactoryProvider = (dagger.internal.Provider<paymenthistory.actionbutton.PaymentHistoryDetailButtonFactory>) () -> new paymenthistory.actionbutton.PaymentHistoryDetailButtonFactory((app.webview.nav.WebViewNavigator) webViewNavigatorProvider.get(), (apiroute2.ApiRouterFacade) runtimeScopeMarkerApiRouterFacadeProvider.get());
      this.paymentHistorySearchFactoryProvider = com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFactoryProvider.create();
      this.couponListSyncTimeStoreProvider = com.pririnor.payapp.feature.coupon.core.data.local.UserStoreLocalDataSourceFactory.create((dagger.internal.Provider) userStoreFactoryProvider);
      this.simpleLocationRetrieverProvider = (dagger.internal.Provider<coupon.SimpleLocationRetriever>) () -> new coupon.SimpleLocationRetriever((android.content.Context) contextProvider.get());
      this.featureAvailabilityCheckerProvider = (dagger.internal.Provider<com.pririnor.payapp.common.feature.FeatureAvailabilityChecker>) () -> new com.pririnor.payapp.common.feature.FeatureAvailabilityChecker((android.content.Context) contextProvider.get());
      this.observeCouponAndBrandsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getCouponAndBrandsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getCouponAndBrandUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.observeOnSiteCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getOnSiteCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetOnSiteCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.setOnSiteCouponAsUsedUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SetOnSiteCouponAsUsedUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getNewlyAddedOnSiteCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetNewlyAddedOnSiteCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.observePlaceCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObservePlaceCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.syncPlaceCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getPlaceCouponsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPlaceCouponsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.observeGiftCardsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveGiftCardsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getGiftCardsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetGiftCardsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.routingQualifierApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> new apiroute2.ApiRouterFacade(((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).routingQualifierApiRouterProvider.get());
      this.couponUrlsProvider = (dagger.internal.Provider<coupon.CouponUrls>) () -> new coupon.CouponUrls((apiroute2.ApiRouterFacade) routingQualifierApiRouterFacadeProvider.get(), (apiroute2.ApiRouterFacade) runtimeScopeMarkerApiRouterFacadeProvider.get());
      this.checkCouponFdsUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.CheckCouponFdsUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getCouponGiftInfoUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponGiftInfoUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.couponPendingTaskSchedulerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskSchedulerFactory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dispatcherProviderProvider));
      this.syncAcceptedCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncAcceptedCouponUseCaseFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.abortSyncAcceptedCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.AbortSyncAcceptedCouponUseCaseFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.resetSyncAcceptedCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.ResetSyncAcceptedCouponUseCaseFactory.create((dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.couponPendingTaskRequesterProvider = com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequesterFactory.create((dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) couponPendingTaskSchedulerProvider, (dagger.internal.Provider) syncAcceptedCouponUseCaseProvider, (dagger.internal.Provider) abortSyncAcceptedCouponUseCaseProvider, (dagger.internal.Provider) resetSyncAcceptedCouponUseCaseProvider);
      this.acceptCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptCouponUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider, (dagger.internal.Provider) couponPendingTaskRequesterProvider);
      this.refuseCouponUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseCouponUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.acceptGiftCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptGiftCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.refuseGiftCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseGiftCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.membershipListCacheProvider = com.pririnor.payapp.feature.membership.core.data.local.MembershipUserStore_Factory.create((dagger.internal.Provider) userStoreFactoryProvider);
      this.membershipBarcodeUtilProvider = com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtilFactory.create((dagger.internal.Provider) barcodeNumberFormatterProvider, (dagger.internal.Provider) codeGeneratorProvider);
      this.membershipRepositoryProvider = (dagger.internal.Provider<membership2.MembershipRepository>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).membershipRepositoryImplProvider.get();
      this.observeMembershipAndPartnersUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.syncAllMembershipAndPartnersUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.syncAllMembershipWithPointUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipWithPointUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.syncTargetMembershipWithPointUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.syncMembershipPointUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.deleteDormantMembershipUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.DeleteDormantMembershipUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider, (dagger.internal.Provider) remoteViewRefreshableProvider);
      this.setLastExpandedMembershipUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SetLastExpandedMembershipUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.getLastExpandedMembershipUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetLastExpandedMembershipUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.observePartnersUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.ObservePartnersUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.syncPartnersUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncPartnersUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.membershipUrlBuilderProvider = (dagger.internal.Provider<app.membership.url.MembershipUrlBuilder>) () -> new app.membership.url.MembershipUrlBuilder((apiroute2.ApiRouterFacade) apiRouterFacadeProvider.get());
      this.membershipUiEventHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandlerFactory.create());
      this.getMembershipAndPartnerUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipAndPartnerUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.getMembershipDetailUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipDetailUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.getMembershipPointConversionAgreementUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipPointConversionAgreementUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.getExQrAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetExQrAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetExQrAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getNPayLinkageTitleResourceUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayLinkageTitleResourceUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayLinkageTitleResourceUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postExQrOtcValidationUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrOtcValidationUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrOtcValidationUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postExQrAgreementUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrAgreementUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrAgreementUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.postExQrTransactionIdUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrTransactionIdUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrTransactionIdUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.mpmApiRouterApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> new apiroute2.ApiRouterFacade(new apiroute2.ApiRouter(com.pririnor.payapp.feature.pay.ui.mpm.validator.di.MpmApiRouteSpecModule.INSTANCE.provideMpmValidationApiRoutingSpec(), new apiroute2.DefaultApiRoutingRule(appApiRoutingConfigProvider.get())));
      this.payApiRouterApiRouterFacadeProvider = payModuleApiRouterFacadeProvider;
      this.crawlRepositoryProvider = app.crawler.di.CrawlerFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.getMpmCrawlableResultUseCaseProvider = com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlableResultUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) crawlRepositoryProvider);
      this.getMpmCrawlingResultUseCaseProvider = com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlingResultUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) crawlRepositoryProvider);
      this.mpmValidationRepositoryProvider = app.validator.RepositoryFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.getBillQrCodeValidationUseCaseProvider = com.pririnor.payapp.feature.lens.core.validator.usecase.GetBillQrCodeValidationUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) mpmValidationRepositoryProvider);
      this.payLocalWidgetDataSourceProvider = com.pririnor.payapp.feature.pay.core.data.PayLocalWidgetDataSource_Factory.create((dagger.internal.Provider) databaseProviderProvider);
      this.paymentWidgetStoreProvider = (dagger.internal.Provider) payLocalWidgetDataSourceProvider;
      this.calvoRiaRepositoryImplProvider = com.pririnor.payapp.feature.pay.core.data.CalvoRiaRepositoryImpl_Factory.create((dagger.internal.Provider) paymentWidgetStoreProvider);
      this.paymentWidgetCardStoreProvider = (dagger.internal.Provider) calvoRiaRepositoryImplProvider;
      this.getCalvoRiaCardUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getPayLocalSavedWidgetCardUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore) paymentWidgetCardStoreProvider.get());
      this.addPayLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.AddPayLocalSavedWidgetCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) paymentWidgetCardStoreProvider);
      this.removePayLocalSavedWidgetCardUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore) paymentWidgetCardStoreProvider.get());
      this.deviceIdProviderImplProvider = (dagger.internal.Provider<deviceinfo.DeviceIdProviderImpl>) () -> new deviceinfo.DeviceIdProviderImpl((app.http3.DeviceInfo2) deviceInfo2Provider.get());
      this.deviceIdProviderProvider = (dagger.internal.Provider) deviceIdProviderImplProvider;
      this.techfinConfiguratorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.asset.dev.TechfinConfigurator_Factory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dataLayerManagerProvider));
      this.defaultIdSourceProvider = (dagger.internal.Provider<app.logging2.DefaultIdSource>) () -> new app.logging2.DefaultIdSource((deviceinfo.DeviceIdProvider) deviceIdProviderProvider.get());
      this.idSourceProvider = (dagger.internal.Provider) defaultIdSourceProvider;
      this.neloTreeQualifierTreeProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<timber.log.Timber.Tree>) () -> new app.logging2.NeloLogTree());
      this.logInitializerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.logging2.LogInitializer>) () -> app.logging3.LoggingModule.INSTANCE.provideLogger(idSourceProvider.get(), neloTreeQualifierTreeProvider.get(), app.logging3.LoggingModule.INSTANCE.provideDebugTree()));
      this.membershipWidgetDataSourceProvider = (dagger.internal.Provider) com.pririnor.payapp.feature.membership.core.data.local.widget.MembershipWidgetLocalDataSource_Factory.create((dagger.internal.Provider) authStateProvider, (dagger.internal.Provider) databaseProviderProvider);
      this.widgetMembershipRepositoryProvider = (dagger.internal.Provider) com.pririnor.payapp.feature.membership.core.data.MembershipWidgetRepositoryImpl_Factory.create((dagger.internal.Provider) authStateProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) membershipWidgetDataSourceProvider, (dagger.internal.Provider) contextProvider);
      this.getMembershipWidgetCardUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCaseFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.syncWidgetMembershipPointUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCaseFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) membershipRepositoryProvider);
      this.getMembershipLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) widgetMembershipRepositoryProvider);
      this.addMembershipLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.AddMembershipLocalSavedWidgetCardUseCase_Factory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) widgetMembershipRepositoryProvider);
      this.removeMembershipLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.RemoveMembershipLocalSavedWidgetCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) widgetMembershipRepositoryProvider);
      this.hasAnotherUserMembershipWidgetUseCaseProvider = com.pririnor.payapp.feature.membership.core.domain.usecase.HasAnotherUserMembershipWidgetUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) widgetMembershipRepositoryProvider);
      this.couponWidgetLocalDataSource2Provider = (dagger.internal.Provider) com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetLocalDataSourceFactory.create((dagger.internal.Provider) authStateProvider, (dagger.internal.Provider) databaseProviderProvider);
      this.couponWidgetRepositoryProvider = (dagger.internal.Provider) com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepositoryImpl_Factory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) authStateProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) couponWidgetLocalDataSource2Provider);
      this.getCouponWidgetCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCaseFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponRepositoryProvider);
      this.getCouponLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponWidgetRepositoryProvider);
      this.addCouponLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.AddCouponLocalSavedWidgetCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponWidgetRepositoryProvider);
      this.removeCouponLocalSavedWidgetCardUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveCouponLocalSavedWidgetCardUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponWidgetRepositoryProvider);
      this.hasAnotherUserCouponWidgetUseCaseProvider = com.pririnor.payapp.feature.coupon.core.domain.usecase.HasAnotherUserCouponWidgetUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) couponWidgetRepositoryProvider);
      this.dradaRelApiProvider = (dagger.internal.Provider<dradarel.DradaRelApi>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).dradaRelApiProvider.get();
      this.dradaRelEventSenderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSenderFactory.create((dagger.internal.Provider) contextProvider, (dagger.internal.Provider) appCoroutineScopeProvider, (dagger.internal.Provider) dataLayerManagerProvider, (dagger.internal.Provider) dradaRelApiProvider));
      this.getNPayRecentPointBenefitsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getRecentPaymentHistoryUseCaseProvider = com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) payRemoteDataSource2Provider);
      this.postNPayMstPaymentStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayMstPaymentStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayMstPaymentStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.mst.MstRepository) mstRepositoryProvider.get());
      this.postNPayCpmPaymentStateUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (app.pay.remote.PayRemoteDataSource2) payRemoteDataSource2Provider.get());
      this.getMstBottomTextUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstBottomTextUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstBottomTextUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.pay.core.data.mst.MstRepository) mstRepositoryProvider.get());
      this.payApiExceptionHandlerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<exception.PayApiExceptionHandler>) () -> new exception.PayApiExceptionHandler((com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository) paymentInMemoryRepositoryProvider.get(), (com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository) paymentPreferencesRepositoryProvider.get()));
      this.nPayFamilyPaymentStateManagerProvider = com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManagerFactory.create();
      this.walletUiEventHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler_Factory.create());
      this.walletFdsHelperProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper_Factory.create((dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) webStorageProviderProvider, (dagger.internal.Provider) createSessionKeyUseCaseProvider));
      this.getRecentlyPaymentListUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetRecentlyPaymentListUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetRecentlyPaymentListUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getVelsaTroFriendListUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroFriendListUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroFriendListUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getVelsaTroMessageCardListUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroMessageCardListUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroMessageCardListUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.requestVelsaTroUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.RequestVelsaTroUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.RequestVelsaTroUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getVelsaTroRequestedDetailUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroRequestedDetailUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroRequestedDetailUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.deleteVelsaTroRequestUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.DeleteVelsaTroRequestUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.DeleteVelsaTroRequestUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletYouthConnectedAccountUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getFamilyPaymentUserInfoUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFamilyPaymentUserInfoUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFamilyPaymentUserInfoUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletDetailUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletDetailUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletDetailUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletSummaryUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletSummaryUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletSummaryUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getIncomeAndExpenseOfThisMonthUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetIncomeAndExpenseOfThisMonthUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetIncomeAndExpenseOfThisMonthUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getBizWalletEventBannerUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletEventBannerUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletEventBannerUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.hasBizWalletUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.HasBizWalletUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.HasBizWalletUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getBizWalletArtsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletArtsUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletArtsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getPayPetCharacterUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetPayPetCharacterUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetPayPetCharacterUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletBalanceDisplayableUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceDisplayableUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceDisplayableUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.setWalletBalanceDisplayableUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceDisplayableUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceDisplayableUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.resumeWalletVirtualAccountUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResumeWalletVirtualAccountUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.ResumeWalletVirtualAccountUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.suspendWalletVirtualAccountUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SuspendWalletVirtualAccountUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SuspendWalletVirtualAccountUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.issueWalletVirtualAccountInfoUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.IssueWalletVirtualAccountInfoUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletBannerExposureStartTimeUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerExposureStartTimeUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerExposureStartTimeUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getWalletBalanceCardTemplateImageUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardTemplateImageUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardTemplateImageUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.getFavoriteFriendsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFavoriteFriendsUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFavoriteFriendsUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.resolveFriendNameUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendNameUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendNameUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.resolveFriendAliasUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendAliasUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendAliasUseCase((app.di.factory.DispatcherProvider) dispatcherProviderProvider.get(), (com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2) walletDataSource2Provider.get());
      this.walletWebUrlsProvider = (dagger.internal.Provider<wallet.web.WalletWebUrls>) () -> new wallet.web.WalletWebUrls((apiroute2.ApiRouterFacade) runtimeScopeMarkerApiRouterFacadeProvider.get());
      this.lcsServiceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<api.LcsService>) () -> retrofitBuilderProvider.get().baseUrl(new apiroute2.ApiRouter(com.pririnor.payapp.core.apiroute.ApiRoutingDslKt.apiRoutingSpec("lcs", com.pririnor.payapp.common.analytics.lcs.di.LcsPayAuthSpec.INSTANCE), new apiroute2.DefaultApiRoutingRule(appApiRoutingConfigProvider.get())).buildUrl("lcs", "lcs")).build().create(api.LcsService.class));
      this.lcsEventSenderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.analytics.lcs.LcsEventSender>) () -> new com.pririnor.payapp.common.analytics.lcs.LcsEventSender(lcsServiceProvider.get(), "", dataLayerManagerProvider.get().getVersionFlow(), appCoroutineScopeProvider.get()));
      this.nClickServiceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.analytics.nclicks.NClickService>) () -> retrofitBuilderProvider.get().baseUrl(new apiroute2.ApiRouter(com.pririnor.payapp.common.analytics.nclicks.di.NClickApiRouteSpecModule.INSTANCE.provideNClickApiRoutingSpec(), new apiroute2.DefaultApiRoutingRule(appApiRoutingConfigProvider.get())).buildUrl("nclick", "nclick")).build().create(com.pririnor.payapp.common.analytics.nclicks.NClickService.class));
      this.nClickEventSenderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.analytics.nclicks.NClickEventSender>) () -> new com.pririnor.payapp.common.analytics.nclicks.NClickEventSender((com.pririnor.payapp.common.analytics.nclicks.NClickService) nClickServiceProvider.get(), (datalayer.DataLayerManager) dataLayerManagerProvider.get(), (coroutine.AppCoroutineScope) appCoroutineScopeProvider.get()));
      // generated:initialize:end
    }

    @Override
    public com.pririnor.payapp.thirdparty.mss.MssChecker getMssChecker() {
      return mssCheckerProvider.get();
    }

    @Override
    public com.pririnor.payapp.core.auth.AuthSession getAuthSession() {
      return authSessionProvider.get();
    }

    @Override
    public com.pririnor.payapp.thirdparty.nowbrief.NowBriefAppSearchManager searchManager() {
      return nowBriefAppSearchManagerProvider.get();
    }

    @Override
    public com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository fxRepository() {
      return fxRepositoryProvider.get();
    }

    @Override
    public com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade watchlistRepository() {
      return nowBriefWatchlistFacadeProvider.get();
    }

    @Override
    public com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository repository() {
      return nowBriefRepositoryProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.app.notification.feature.NotificationFeatureApi getCouponNotifier() {
      return couponNotifierProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public com.pririnor.payapp.feature.noti.domain.usecase.ReachNotificationUseCase getReachNotificationUseCase() {
      return reachNotificationUseCaseProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    // Pay widgets (#11): the widget sync helper's fields and use cases.
    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper helper) {
      com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelperMembersInjector.create(authSessionProvider,
          oneDeviceVerifiedStatusStorageProvider, dispatcherProviderProvider, appCoroutineScopeProvider).injectMembers(helper);
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase localSavedCardUseCase() {
      return getPayLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase widgetCardUseCase() {
      return getCalvoRiaCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase removeLocalSavedCardUseCase() {
      return removePayLocalSavedWidgetCardUseCaseProvider.get();
    }

    // Coupon widgets (#12): the widget sync helper's fields and use cases.
    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper helper) {
      com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelperFactory.create(authSessionProvider, codeGeneratorProvider,
          oneDeviceVerifiedStatusStorageProvider, dispatcherProviderProvider, appCoroutineScopeProvider).injectMembers(helper);
    }

    @Override
    public com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCase getCouponWidgetCardUseCase() {
      return getCouponWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCase getLocalSavedWidgetCardUseCase() {
      return getCouponLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveCouponLocalSavedWidgetCardUseCase getRemoveLocalSavedWidgetCardUseCase() {
      return removeCouponLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.coupon.core.domain.usecase.HasAnotherUserCouponWidgetUseCase getHasAnotherUserCouponWidgetUseCase() {
      return hasAnotherUserCouponWidgetUseCaseProvider.get();
    }

    // Membership widgets (#12): the widget sync helper's fields and use cases.
    @Override
    public void inject(com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper helper) {
      com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelperMembersInjector.create(authSessionProvider, codeGeneratorProvider,
          oneDeviceVerifiedStatusStorageProvider, dispatcherProviderProvider, appCoroutineScopeProvider, dataLayerManagerProvider).injectMembers(helper);
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCase getMembershipWidgetCardUseCase() {
      return getMembershipWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase getMembershipLocalSavedWidgetCardUseCase() {
      return getMembershipLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.RemoveMembershipLocalSavedWidgetCardUseCase getRemoveMembershipLocalSavedWidgetCardUseCase() {
      return removeMembershipLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.HasAnotherUserMembershipWidgetUseCase getHasAnotherUserMembershipWidgetUseCase() {
      return hasAnotherUserMembershipWidgetUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase getSyncWidgetMembershipPointUseCase() {
      return syncWidgetMembershipPointUseCaseProvider.get();
    }

    // MST widgets (#11): the MST widget sync helper's fields and use cases.
    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper helper) {
      com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelperMembersInjector.create(authSessionProvider,
          oneDeviceVerifiedStatusStorageProvider, dispatcherProviderProvider, appCoroutineScopeProvider).injectMembers(helper);
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase getPayLocalSavedWidgetCardUseCase() {
      return getPayLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase getCalvoRiaCardUseCase() {
      return getCalvoRiaCardUseCaseProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.pay.core.domain.usecase.RemovePayLocalSavedWidgetCardUseCase getRemovePayLocalSavedWidgetCardUseCase() {
      return removePayLocalSavedWidgetCardUseCaseProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.nav.feature.NavFinishTask instance) {
      instance.appContext = contextProvider.get();
      instance.authSession = authSessionProvider.get();
    }

    @Override
    public void injectMembers(MainApplication instance) {
      MainApplicationMembersInjector.create(appCoroutineScopeProvider, authSessionProvider, featureNavigatorProvider,
          remoteConfigMediatorProvider, remoteViewRefreshableProvider, wearAuthSynchronizerProvider,
          payAppCountryMediatorProvider, gfpBannerInitializerProvider, transportEnvironmentResolverProvider,
          welriTecInitializerProvider, pelraLinEventSenderProvider, launcherIconManagerProvider,
          nowBriefSyncManagerProvider, nowBriefLifecycleObserverProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.welritec.payments.WelriTecPaymentsInitializer instance) {
      instance.application = applicationProvider.get();
      instance.welriTecAppInfoProvider = deviceInfoProviderProvider.get();
      instance.welriTecAuthInfoProvider = authSessionInfoProviderProvider.get();
      instance.welriTecApiPhaseProvider = apiPhaseResolverProvider.get();
      instance.payCookieProvider = webStorageProviderProvider.get();
      instance.simSubscriptionProvider = simSubscriptionProviderProvider.get();
      instance.payAppCountryMediator = payAppCountryMediatorProvider.get();
      instance.payAppWelriTecCountryProvider = payAppWelriTecCountryProviderProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.thirdparty.admob.AdMobInitializer instance) {
      com.pririnor.payapp.thirdparty.admob.AdMobInitializerMembersInjector.injectAdMobManager(instance, adMobManagerProvider.get());
    }

    @Override
    public void inject(com.pririnor.payapp.core.log.LoggerInitializer instance) {
      instance.appContext = contextProvider.get();
      instance.timberInitializer = logInitializerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.asset.dev.TechfinConfigInitializer instance) {
      instance.techfinConfigurator = techfinConfiguratorProvider.get();
    }

    @Override
    public apiroute2.ApiRouterFacade getApiRouterAccessor() {
      return runtimeScopeMarkerApiRouterFacadeProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer instance) {
      instance.antivirusChecker = antivirusCheckerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.analytics.AnalyticsInitializer instance) {
      instance.appContext = contextProvider.get();
    }

    // Analytics.AnalyticsDependencies and the pay-trace sender's API (the signed-in user's data layer's).
    @Override
    public com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender getPelraLinEventSender() {
      return pelraLinEventSenderProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender getDradaRelEventSender() {
      return dradaRelEventSenderProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler getAppsFlyerHandler() {
      return appsFlyerHandlerProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.analytics.lcs.LcsEventSender getLcsEventSender() {
      return lcsEventSenderProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.analytics.nclicks.NClickEventSender getNClickEventSender() {
      return nClickEventSenderProvider.get();
    }

    @Override
    public dradarel.DradaRelApi provideRepository() {
      return dradaRelApiProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer instance) {
      instance.appsFlyerHandler = appsFlyerHandlerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.core.storage.StorageInitializer instance) {
      instance.appContext = contextProvider.get();
      instance.databaseProvider = databaseProviderProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloader downloader) {
      downloader.appScope = appCoroutineScopeProvider.get();
      downloader.dispatcherProvider = dispatcherProviderProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.webview.base.download.downloader.EmbeddedDataController downloader) {
      downloader.dispatcherProvider = dispatcherProviderProvider.get();
    }

    @Override
    public app.di.factory.DispatcherProvider getDispatcherProvider() {
      return dispatcherProviderProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.data.DataLayerAuthenticatorInitializer initializer) {
      initializer.dataLayerAuthenticator = dataLayerAuthenticatorProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierInitializer initializer) {
      initializer.couponEventNotifier = couponEventNotifierProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase getObserveCouponAndBrandsUseCase() {
      return observeCouponAndBrandsUseCaseProvider.get();
    }

    @Override
    public datalayer.DataLayerManager getDataLayerManager() {
      return dataLayerManagerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierInitializer initializer) {
      initializer.membershipEventNotifier = membershipEventNotifierProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCase getObserveMembershipAndPartnersUseCase() {
      return observeMembershipAndPartnersUseCaseProvider.get();
    }
  }

  private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private android.app.Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(android.app.Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, android.app.Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  /** The services' component (ServiceComponentManager): the push service, the watch's data layer service. */
  public static final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingServiceInjector, com.pririnor.payapp.wear.WearDataLayerServiceInjector {
    public final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void inject(com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService service) {
      com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingServiceMembersInjector.create(singletonCImpl.authSessionProvider,
          singletonCImpl.payFirebaseTokenProviderProvider, singletonCImpl.appsFlyerHandlerProvider,
          singletonCImpl.appStateProviderProvider, singletonCImpl.customPushNotifierProvider).injectMembers(service);
    }

    @Override
    public void inject(com.pririnor.payapp.wear.WearDataLayerService service) {
      com.pririnor.payapp.wear.WearDataLayerServiceMembersInjector.create(singletonCImpl.dispatcherProviderProvider,
          singletonCImpl.asymmetricCipherSuitProvider, singletonCImpl.symmetricCipherSuitProvider, singletonCImpl.authSessionProvider,
          singletonCImpl.deviceInfo2Provider, singletonCImpl.wearAuthApiProvider, singletonCImpl.deviceRegistrationStoreProvider,
          singletonCImpl.wearUserStatusStoreProvider).injectMembers(service);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  public static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  public static final class ActivityCImpl implements ActivityComponent,
      com.pririnor.payapp.FlexWidgetActivityInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstSmallWidgetConfigActivityComponent, com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstLargeWidgetConfigActivityComponent , MainActivityInjector , com.pririnor.payapp.SchemeActivityInjector , com.pririnor.payapp.feature.webview.AppEntryPoint , com.pririnor.payapp.feature.lens.ui.MpmCameraActivityComponent, com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivityComponent, com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivityInjector, com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivityComponent , com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivityComponent , com.pririnor.payapp.feature.pay.ui.widget.config.PaymentSmallWidgetConfigActivityComponent , com.pririnor.payapp.feature.pay.ui.widget.config.PaymentLargeWidgetConfigActivityComponent , com.pririnor.payapp.feature.membership.ui.widget.config.SmallWidgetConfigActivityInjector , com.pririnor.payapp.feature.coupon.ui.widget.config.CouponSmallWidgetConfigInjector , com.pririnor.payapp.feature.coupon.ui.widget.config.CouponLargeWidgetConfigInjector , com.pririnor.payapp.feature.membership.ui.widget.config.LargeWidgetConfigActivityInjector , com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivityComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public dagger.internal.Provider<Activity> activityProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker> payAuthCheckerProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.AppLockChecker> appLockCheckerProvider;

    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityProvider = InstanceFactory.create(activity);
      // @ActivityScoped: one of each per activity.
      this.payAuthCheckerProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.lock.PayAuthCheckerFactory.create(singletonCImpl.contextProvider, singletonCImpl.nativeAuthRepositoryProvider, singletonCImpl.payAuthStateProvider, singletonCImpl.authSessionProvider, singletonCImpl.agePolicyResolverProvider, singletonCImpl.uiReloadEventBusProvider));
      this.appLockCheckerProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.lock.AppLockCheckerFactory.create(singletonCImpl.contextProvider, singletonCImpl.nativeAuthRepositoryProvider, singletonCImpl.payAuthStateProvider, singletonCImpl.authSessionProvider, singletonCImpl.authInfoProviderProvider, singletonCImpl.sessionAuthInfoProvider, singletonCImpl.apiPhaseResolverProvider, singletonCImpl.webStorageProviderProvider, singletonCImpl.noopKeypadAuthenticatorProvider));

    }

    @Override
    public void injectMembers(com.pririnor.payapp.FlexWidgetActivity instance) {
      com.pririnor.payapp.FlexWidgetActivityMembersInjector.create(singletonCImpl.appTerminatorProvider, payAuthCheckerProvider,
              singletonCImpl.authSessionProvider, appLockCheckerProvider,
              () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarHost(),
              singletonCImpl.deviceInfoProviderProvider, singletonCImpl.authSessionInfoProviderProvider, singletonCImpl.apiPhaseResolverProvider,
              singletonCImpl.mssCheckerProvider, singletonCImpl.readyStateHolderProvider, singletonCImpl.stackableToastHostProvider,
              singletonCImpl.captureBlockerHostProvider, singletonCImpl.screenFullBrightnessHostProvider, singletonCImpl.paymentEventBusProvider,
              singletonCImpl.paymentFlexWidgetErrorModalHelperProvider, singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity activity) {
      com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivityMembersInjector.create(singletonCImpl.stackableToastHostProvider, singletonCImpl.deviceInfoProviderProvider, singletonCImpl.authSessionInfoProviderProvider, singletonCImpl.apiPhaseResolverProvider, singletonCImpl.dataLayerManagerProvider, singletonCImpl.authSessionProvider, singletonCImpl.noopKeypadAuthenticatorProvider).injectMembers(activity);
    }

    @Override
    public void inject(MainActivity instance) {
      com.pririnor.payapp.MainActivityMembersInjector.create(singletonCImpl.authSessionProvider,
          singletonCImpl.sceneRouterProvider,
          singletonCImpl.captureBlockerHostProvider,
          singletonCImpl.screenFullBrightnessHostProvider,
          singletonCImpl.mssCheckerProvider,
          singletonCImpl.antivirusCheckerProvider,
          singletonCImpl.vaccineRepositoryProvider,
          singletonCImpl.paymentInMemoryRepositoryProvider,
          singletonCImpl.paymentPreferencesRepositoryProvider,
          singletonCImpl.paymentAccountCoordinatorProvider,
          singletonCImpl.commonPreferencesRepositoryProvider,
          singletonCImpl.appConfigStoreProvider,
          singletonCImpl.readyStateHolderProvider,
          singletonCImpl.deviceInfoProviderProvider,
          singletonCImpl.authSessionInfoProviderProvider,
          singletonCImpl.apiPhaseResolverProvider,
          singletonCImpl.webStorageProviderProvider,
          singletonCImpl.appInfo2Provider,
          singletonCImpl.noopKeypadAuthenticatorProvider,
          payAuthCheckerProvider,
          singletonCImpl.payAuthStateProvider,
          appLockCheckerProvider,
          singletonCImpl.oneDeviceVerifiedStatusStorageProvider,
          singletonCImpl.wearUserStatusStoreProvider,
          singletonCImpl.appTerminatorProvider,
          singletonCImpl.dispatcherProviderProvider,
          singletonCImpl.dataLayerManagerProvider,
          singletonCImpl.dialogLauncherProvider,
          singletonCImpl.paymentEventBusProvider,
          singletonCImpl.mpmPaymentLauncherProvider,
          singletonCImpl.stackableToastHostProvider,
          singletonCImpl.logoutMonitorProvider,
          singletonCImpl.customPushNotifierProvider,
          singletonCImpl.featureNavigatorProvider,
          singletonCImpl.agePolicyResolverProvider,
          singletonCImpl.payAppCountryMediatorProvider).injectMembers(instance);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityCImpl);
    }

    @Override
    public void injectActivity(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity instance) {
      com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivityMembersInjector.injectMembershipUiEventHandler(instance, singletonCImpl.membershipUiEventHandlerProvider.get());
    }

    @Override
    public void injectActivity(com.pririnor.payapp.SchemeActivity instance) {
      com.pririnor.payapp.SchemeActivityMembersInjector.create(singletonCImpl.schemeResolverProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.appsFlyerOneLinkTransformerProvider,
              singletonCImpl.dialogLauncherProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.webview.WebViewActivity instance) {
      com.pririnor.payapp.feature.webview.WebViewActivityMembersInjector.create(singletonCImpl.appTerminatorProvider,
              payAuthCheckerProvider,
              singletonCImpl.authSessionProvider,
              appLockCheckerProvider,
              singletonCImpl.mssCheckerProvider,
              singletonCImpl.antivirusCheckerProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.dialogLauncherProvider,
              singletonCImpl.deviceInfoProviderProvider,
              singletonCImpl.authSessionInfoProviderProvider,
              singletonCImpl.apiPhaseResolverProvider,
              singletonCImpl.noopKeypadAuthenticatorProvider,
              singletonCImpl.webTerminatorProvider,
              singletonCImpl.captureBlockerHostProvider,
              singletonCImpl.stackableToastHostProvider,
              singletonCImpl.uiReloadEventBusProvider).injectMembers(instance);
    }

    @Override
    public void injectMpmCameraActivity(com.pririnor.payapp.feature.lens.ui.MpmCameraActivity instance) {
      com.pririnor.payapp.feature.lens.ui.MpmCameraActivityMembersInjector.create(singletonCImpl.featureNavigatorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.dialogLauncherProvider,
              payAuthCheckerProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.mpmPaymentLauncherProvider,
              singletonCImpl.appTerminatorProvider).injectMembers(instance);
    }

    @Override
    public void injectPayAuthCheckerActivity(com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivity instance) {
      com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivityMembersInjector.create(payAuthCheckerProvider,
              singletonCImpl.authSessionProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivity instance) {
      com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivityMembersInjector.create(singletonCImpl.authSessionProvider,
              appLockCheckerProvider).injectMembers(instance);
    }

    @Override
    public void injectAbstractPaymentWidgetConfigActivity(com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivity instance) {
      com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivity_MembersInjector.create(singletonCImpl.mssCheckerProvider).injectMembers(instance);
    }

    @Override
    public void injectPaymentSmallWidgetConfigActivity(com.pririnor.payapp.feature.pay.ui.widget.config.PaymentSmallWidgetConfigActivity instance) {
      com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivity_MembersInjector.injectMssChecker(instance, singletonCImpl.mssCheckerProvider.get());
    }

    @Override
    public void injectPaymentLargeWidgetConfigActivity(com.pririnor.payapp.feature.pay.ui.widget.config.PaymentLargeWidgetConfigActivity instance) {
      com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivity_MembersInjector.injectMssChecker(instance, singletonCImpl.mssCheckerProvider.get());
    }

    // The MST widget config screens inject nothing themselves (their fragment does).
    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstSmallWidgetConfigActivity activity) {
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstLargeWidgetConfigActivity activity) {
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.widget.config.CouponSmallWidgetConfigActivity activity) {
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.widget.config.CouponLargeWidgetConfigActivity activity) {
    }

    @Override
    public void injectSmallWidgetConfigActivity(com.pririnor.payapp.feature.membership.ui.widget.config.MembershipSmallWidgetConfigActivity activity) {
    }

    @Override
    public void injectLargeWidgetConfigActivity(com.pririnor.payapp.feature.membership.ui.widget.config.MembershipLargeWidgetConfigActivity activity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  public static final class FragmentCImpl implements FragmentComponent,
      com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragmentComponent, com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetSubcomponent, com.pririnor.payapp.feature.pay.ui.widget.flex.RightAwayPayFlexWidgetFragmentComponent, com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragmentComponent, com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetSubcomponent, com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragmentComponent, com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentEntryPoint, app.flex.di.FlexWidgetModalComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      com.pririnor.payapp.notice.SystemNoticeComponent, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.MainFragmentInjector, com.pririnor.payapp.WalletFragment_GeneratedInjector,
      com.pririnor.payapp.feature.asset.ui.MyAssetFragment_GeneratedInjector,
      com.pririnor.payapp.feature.benefit.ui.BenefitFragment_GeneratedInjector,
      com.pririnor.payapp.feature.stock.ui.StockFragmentSubcomponent,
      com.pririnor.payapp.feature.realestate.ui.RealEstateFragmentComponent , com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleComponent , com.pririnor.payapp.ComponentInjector , com.pririnor.payapp.feature.vaccine.ui.VaccineFragmentEntryPoint , com.pririnor.payapp.common.app.policy.PolicyDialogInjector , com.pririnor.payapp.feature.noti.NotiListFragmentComponent , com.pririnor.payapp.PaymentFragmentInjector , com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetComponent , com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListBottomSheetFragmentInjector , com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragmentComponent , com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragmentComponent , com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragmentComponent , com.pririnor.payapp.feature.webview.WebViewFragmentInjector , com.pririnor.payapp.feature.webview.WebViewBottomSheetFragmentInjector , com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetComponent , com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragmentComponent ,
      com.pririnor.payapp.feature.membership.ui.MembershipMainFragmentInjector , com.pririnor.payapp.feature.membership.ui.MembershipEmptyFragmentInjector ,
      com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragmentComponent , com.pririnor.payapp.feature.pay.ui.mst.MstFragmentInjector , com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragmentComponent , com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpComponent , com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragmentComponent , com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetComponent , com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrAgreementComponent , com.pririnor.payapp.feature.lens.ui.MpmCameraFragmentInjector , app.payment.webview.TermsBottomSheetFragmentComponent , com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragmentInjector , com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragmentInjector ,
      com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment_GeneratedInjector , com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment_GeneratedInjector , com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragmentComponent , com.pririnor.payapp.feature.pay.ui.transport.TransportFragmentComponent ,
      com.pririnor.payapp.feature.benefit.ui.NGenPaypetFragment_GeneratedInjector , com.pririnor.payapp.feature.remit.ui.NGenRemitFragmentSubcomponent ,
      com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragmentComponent , com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragmentComponent ,
      com.pririnor.payapp.common.app.notice.AppNoticeFragmentComponent ,
      com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragmentInjector ,
      com.pririnor.payapp.feature.wallet.ui.WalletFragmentComponent ,
      com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragmentInjector ,
      com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragmentInjector ,
      com.pririnor.payapp.feature.remit.ui.FriendListFragmentSubcomponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public dagger.internal.Provider<Fragment> fragmentProvider;


    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentProvider = InstanceFactory.create(fragment);

    }

    // The quick-pay panel's pages.
    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              com.pririnor.payapp.feature.pay.ui.widget.flex.NPayFlexWidgetMainUiHandlerFactory.create(singletonCImpl.contextProvider, singletonCImpl.paymentPreferencesRepositoryProvider,
                      singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.codeGeneratorProvider, singletonCImpl.mssCheckerProvider,
                      singletonCImpl.captureBlockerClientProvider, singletonCImpl.screenFullBrightnessClientProvider, singletonCImpl.webViewNavigatorProvider),
              singletonCImpl.paymentFlexWidgetErrorModalHelperProvider, singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.fdsPasswordHelperProvider, singletonCImpl.authSessionProvider,
              singletonCImpl.readyStateHolderProvider, singletonCImpl.deviceInfoProviderProvider, singletonCImpl.authSessionInfoProviderProvider,
              singletonCImpl.paymentEventBusProvider, singletonCImpl.appCoroutineScopeProvider, singletonCImpl.mstProviderProvider,
              () -> new com.pririnor.payapp.common.nfc.NfcClient(singletonCImpl.contextProvider.get(), singletonCImpl.appConfigStoreProvider.get()),
              singletonCImpl.permissionGranterProvider, singletonCImpl.payAppCountryMediatorProvider, singletonCImpl.paymentAccountCoordinatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider, singletonCImpl.paymentFlexWidgetErrorModalHelperProvider, singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.deviceInfoProviderProvider, singletonCImpl.authSessionInfoProviderProvider, singletonCImpl.paymentEventBusProvider,
              singletonCImpl.appCoroutineScopeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.RightAwayPayFlexWidgetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.RightAwayPayFlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.fdsPasswordHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.AfterPaymentModalFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.codeGeneratorProvider, singletonCImpl.mssCheckerProvider,
              singletonCImpl.captureBlockerClientProvider, singletonCImpl.screenFullBrightnessClientProvider, singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.appCoroutineScopeProvider, singletonCImpl.paymentEventBusProvider, singletonCImpl.payModuleApiRouterFacadeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.payModuleApiRouterFacadeProvider, singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.appCoroutineScopeProvider, singletonCImpl.paymentEventBusProvider, singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.paymentFlexWidgetErrorModalHelperProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider, () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(),
              singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider, singletonCImpl.paymentAccountCoordinatorProvider).injectMembers(instance);
    }

    @Override
    public void injectFlexWidgetFragment(com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment instance) {
      com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector.create(singletonCImpl.stackableToastClientProvider,
              () -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient(), singletonCImpl.appCommonPreferenceRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void injectModal(com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment instance) {
      app.flex.di.FlexModalMembersInjector.create(() -> new com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient()).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.lens.ui.MpmCameraFragment instance) {
      com.pririnor.payapp.feature.lens.ui.MpmCameraFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider,
              singletonCImpl.dynamicThemeApplierProvider,
              singletonCImpl.dispatcherProviderProvider,
              singletonCImpl.mpmApiRouterApiRouterFacadeProvider,
              singletonCImpl.payApiRouterApiRouterFacadeProvider,
              singletonCImpl.appStateProviderProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.deviceInfoProviderProvider,
              singletonCImpl.authSessionInfoProviderProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.appCoroutineScopeProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragment instance) {
      com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider,
              singletonCImpl.phonePermissionRationaleSkipManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.HomeTabFragment instance) {

    }

    @Override
    public void injectFragment(com.pririnor.payapp.feature.vaccine.ui.VaccineFragment instance) {
      com.pririnor.payapp.feature.vaccine.ui.VaccineFragmentMembersInjector.create(singletonCImpl.appTerminatorProvider,
              singletonCImpl.vaccineRepositoryProvider,
              singletonCImpl.screenFullBrightnessClientProvider,
              singletonCImpl.dynamicThemeApplierProvider,
              singletonCImpl.uiReloadEventBusProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment instance) {
      com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment_MembersInjector.create(singletonCImpl.appConfigStoreProvider,
              singletonCImpl.stackableToastHostProvider,
              singletonCImpl.stackableToastClientProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment instance) {
      com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment_MembersInjector.create(singletonCImpl.appConfigStoreProvider,
              singletonCImpl.authInfoProvider,
              singletonCImpl.webViewNavigatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment instance) {
      instance.setAgePolicyResolver(singletonCImpl.agePolicyResolverProvider.get());
      instance.setLauncherIconManager(singletonCImpl.launcherIconManagerProvider.get());
      instance.setInAppBrowser(singletonCImpl.webViewNavigatorProvider.get());
    }

    @Override
    public void injectNotiListFragment(com.pririnor.payapp.feature.noti.NotiListFragment instance) {
      com.pririnor.payapp.feature.noti.NotiListFragmentMembersInjector.create(singletonCImpl.notificationUrlBuilderProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.notiLoadingIndicatorProvider,
              singletonCImpl.uiReloadEventBusProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.screenFullBrightnessClientProvider,
              singletonCImpl.captureBlockerClientProvider).injectMembers(instance);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.PaymentFragment instance) {
      com.pririnor.payapp.PaymentFragmentMembersInjector.create(singletonCImpl.notificationUrlBuilderProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.dynamicThemeApplierProvider,
              singletonCImpl.viewPagerSwipeEnablerProvider,
              singletonCImpl.featureNotificationCenterProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.bannerClientProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.uiReloadEventBusProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.stackableToastClientProvider,
              singletonCImpl.paymentUiHandlerProvider,
              singletonCImpl.captureBlockerClientProvider,
              singletonCImpl.screenFullBrightnessClientProvider,
              singletonCImpl.permissionGranterProvider,
              singletonCImpl.deviceInfoProviderProvider,
              singletonCImpl.authSessionInfoProviderProvider,
              singletonCImpl.transportEntryProviderProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.appNoticeEventBusProvider,
              singletonCImpl.paymentSchemeProcessorProvider,
              singletonCImpl.payAppCountryRefresherProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.appStateProviderProvider,
              singletonCImpl.paymentHistoryMainHeaderFactoryProvider,
              singletonCImpl.devSettingProviderProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.logoutMonitorProvider,
              singletonCImpl.locationManagerProvider,
              singletonCImpl.agePolicyResolverProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment instance) {
      instance.setCardListScreenFactory(singletonCImpl.cardListScreenFactoryProvider.get());
      instance.setInAppBrowser(singletonCImpl.webViewNavigatorProvider.get());
      instance.setPayWebPageRouter(singletonCImpl.payWebPageRouterProvider.get());
      instance.setPaymentInMemoryRepository(singletonCImpl.paymentInMemoryRepositoryProvider.get());
      instance.setUiReloadEventBus(singletonCImpl.uiReloadEventBusProvider.get());
      instance.setPaymentEventBus(singletonCImpl.paymentEventBusProvider.get());
      instance.setWearEventBus(singletonCImpl.handheldWearEventBusProvider.get());
      instance.setDispatcherProvider(singletonCImpl.dispatcherProviderProvider.get());
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment instance) {
      com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragmentMembersInjector.create(singletonCImpl.payAppCountryMediatorProvider, singletonCImpl.paymentEventBusProvider, singletonCImpl.locationManagerProvider, singletonCImpl.couponUrlsProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.appStateProviderProvider, singletonCImpl.readyStateHolderProvider).injectMembers(instance);
    }

    @Override
    public void injectAppNoticeFragment(com.pririnor.payapp.common.app.notice.AppNoticeFragment instance) {
      com.pririnor.payapp.common.app.notice.AppNoticeFragment_MembersInjector.injectAppNoticeScreenFactory(instance, com.pririnor.payapp.common.app.notice.AppNoticeScreenFactoryFactory.newInstance(singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.payAppCountryMediatorProvider.get(), singletonCImpl.appNoticeEventBusProvider.get()));
    }

    @Override
    public void injectNearbyMerchantListBottomSheetFragment(com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListBottomSheetFragment instance) {
      instance.setNearbyMerchantListScreenFactory(singletonCImpl.nearbyMerchantListScreenFactoryProvider.get());
      instance.setLocationManager(singletonCImpl.locationManagerProvider.get());
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment instance) {
      com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragmentMembersInjector.create(singletonCImpl.paymentModuleTimerProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.paymentHistoryUiEventHandlerProvider,
              singletonCImpl.bottomNearbyMerchantListScreenFactoryProvider,
              singletonCImpl.paymentHistoryDetailButtonFactoryProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.locationManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragment instance) {
      com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragmentMembersInjector.create(singletonCImpl.paymentEventBusProvider,
              singletonCImpl.paymentHistoryMainHeaderFactoryProvider).injectMembers(instance);
    }

    @Override
    public void injectPaymentHistorySearchFragment(com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragment instance) {
      com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragmentMembersInjector.create(singletonCImpl.paymentEventBusProvider,
              singletonCImpl.uiReloadEventBusProvider, singletonCImpl.paymentHistorySearchFactoryProvider).injectMembers(instance);
    }



    @Override
    public void inject(com.pririnor.payapp.feature.webview.WebViewFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment fragment) {
      com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragmentMembersInjector.create(singletonCImpl.paymentAccountCoordinatorProvider, singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.paymentPreferencesRepositoryProvider, singletonCImpl.fdsPasswordHelperProvider, singletonCImpl.readyStateHolderProvider, singletonCImpl.stackableToastClientProvider, singletonCImpl.payPointRefresherProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetFragment fragment) {
      com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetMembersInjector.create(singletonCImpl.apiRouterQualifierApiRouterFacadeProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetFragment2 fragment) {

    }

    @Override
    public void inject(com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment fragment) {

    }

    @Override
    public void inject(app.payment.webview.WebViewBottomSheetFragment termsBottomSheetFragment) {
      app.payment.webview.TermsBottomSheetFragment_MembersInjector.create(singletonCImpl.appCoroutineScopeProvider, singletonCImpl.paymentEventBusProvider).injectMembers(termsBottomSheetFragment);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.membership.ui.MembershipMainFragment instance) {

    }

    @Override
    public void inject(com.pririnor.payapp.feature.membership.ui.MembershipEmptyFragment instance) {
      instance.inAppBrowser = singletonCImpl.inAppBrowserProvider.get();
      instance.partnerAdapter = new partner.PartnerAdapter();
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment instance) {
      com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragmentMembersInjector.create(com.pririnor.payapp.feature.coupon.ui.newhome.screen.NewHomeScreenFactory.create(),
              singletonCImpl.couponUrlsProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.featureNavigatorProvider,
              singletonCImpl.webStorageProviderProvider, singletonCImpl.featureNotificationCenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment instance) {
      com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragmentMembersInjector.create(singletonCImpl.paymentEventBusProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragmentMembersInjector.create(singletonCImpl.uiReloadEventBusProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.payAppCountryRefresherProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragmentMembersInjector.create(singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.appCoroutineScopeProvider,
              singletonCImpl.paymentEventBusProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment fragment) {
      com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragmentMembersInjector.create(singletonCImpl.couponUrlsProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.codeGeneratorProvider,
              singletonCImpl.dispatcherProviderProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.oneDeviceVerifiedStatusStorageProvider).injectMembers(fragment);
    }

    @Override
    public void injectMembershipWidgetConfigFragment(com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment fragment) {
      com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragmentMembersInjector.create(singletonCImpl.membershipUrlBuilderProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.codeGeneratorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.dispatcherProviderProvider,
              singletonCImpl.oneDeviceVerifiedStatusStorageProvider).injectMembers(fragment);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment instance) {
      com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment_MembersInjector.create(singletonCImpl.authSessionProvider,
              singletonCImpl.dispatcherProviderProvider,
              singletonCImpl.oneDeviceVerifiedStatusStorageProvider).injectMembers(instance);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.feature.pay.ui.mst.MstFragment instance) {
      instance.mstProvider = singletonCImpl.mstProviderProvider.get();
      instance.welriTecAppInfoProvider = singletonCImpl.deviceInfoProviderProvider.get();
      instance.welriTecAuthInfoProvider = singletonCImpl.authSessionInfoProviderProvider.get();
      instance.inAppBrowser = singletonCImpl.webViewNavigatorProvider.get();
      instance.agePolicyResolver = singletonCImpl.agePolicyResolverProvider.get();
      instance.paymentPreferencesRepository = singletonCImpl.paymentPreferencesRepositoryProvider.get();
      instance.bannerClient = singletonCImpl.bannerClientProvider.get();
      instance.stackableToastClient = singletonCImpl.stackableToastClientProvider.get();
    }

    @Override
    public void injectMstSwipeHelpBottomSheetFragment(com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragmentMembersInjector.create(singletonCImpl.paymentEventBusProvider,
              singletonCImpl.stackableToastClientProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragmentMembersInjector.create(singletonCImpl.paymentEventBusProvider,
              singletonCImpl.appCoroutineScopeProvider, singletonCImpl.paymentPreferencesRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment fragment) {
      com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragmentMembersInjector.create(singletonCImpl.authSessionProvider,
              singletonCImpl.dispatcherProviderProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.payWebPageRouterProvider,
              singletonCImpl.mstProviderProvider, singletonCImpl.oneDeviceVerifiedStatusStorageProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment instance) {
      com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragmentMembersInjector.create(singletonCImpl.paymentPreferencesRepositoryProvider).injectMembers(instance);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(com.pririnor.payapp.notice.SystemNoticeFragment instance) {
      com.pririnor.payapp.notice.SystemNoticeFragmentMembersInjector.create(singletonCImpl.appConfigStoreProvider, singletonCImpl.devSettingProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.MainFragment instance) {
      com.pririnor.payapp.MainFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider,
              singletonCImpl.payFirebaseTokenProviderProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.dashboardWebPageRouterProvider,
              singletonCImpl.mssCheckerProvider,
              singletonCImpl.antivirusCheckerProvider,
              singletonCImpl.appInitializerProvider,
              singletonCImpl.stackableToastHostProvider,
              singletonCImpl.bannerHostProvider,
              singletonCImpl.bannerClientProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.dialogLauncherProvider,
              singletonCImpl.devSettingProviderProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.pushTokenMediatorProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.stackableToastClientProvider,
              singletonCImpl.overseasConfigurationsRefresherProvider,
              singletonCImpl.appCoroutineScopeProvider,
              singletonCImpl.bottomTabTooltipPolicyControllerProvider,
              singletonCImpl.appStateProviderProvider,
              singletonCImpl.appConfigStoreProvider,
              singletonCImpl.commonPreferencesRepositoryProvider,
              singletonCImpl.payAppCountryRefresherProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.appsFlyerHandlerProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.appNoticeEventBusProvider,
              singletonCImpl.customPushNotifierProvider,
              singletonCImpl.agePolicyResolverProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.logoutMonitorProvider,
              singletonCImpl.walletBalanceCardStyleManagerProvider,
              singletonCImpl.launcherIconManagerProvider,
              singletonCImpl.overseasConfigurationsCacheProvider,
              singletonCImpl.payAppCountryMediatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.WalletFragment instance) {
      instance.setFeatureNavigator(singletonCImpl.featureNavigatorProvider.get());
      instance.setDynamicThemeApplier(singletonCImpl.dynamicThemeApplierProvider.get());
      instance.setWalletTabEventBus(singletonCImpl.tabEventBusProvider.get());
      instance.setViewPagerSwipeEnabler(singletonCImpl.viewPagerSwipeEnablerProvider.get());
      instance.setFeatureNotificationCenter(singletonCImpl.featureNotificationCenterProvider.get());
      instance.setApiRoute(singletonCImpl.apiRouterFacadeProvider.get());
      instance.setBannerClient(singletonCImpl.bannerClientProvider.get());
      instance.setPaymentFeatureRouter(singletonCImpl.readyStateHolderProvider.get());
      instance.setWalletNavigationBridge(singletonCImpl.inAppBrowserProvider.get());
      instance.setAppCommonPreferenceRepository(singletonCImpl.appCommonPreferenceRepositoryProvider.get());
      instance.setAgePolicyResolver(singletonCImpl.agePolicyResolverProvider.get());
      instance.setUiReloadEventBus(singletonCImpl.uiReloadEventBusProvider.get());
      instance.setPaymentEventBus(singletonCImpl.paymentEventBusProvider.get());
      instance.setPaymentInMemoryRepository(singletonCImpl.paymentInMemoryRepositoryProvider.get());
      instance.setStackableToastClient(singletonCImpl.stackableToastClientProvider.get());
    }

    /** The home's web tabs have no fields of their own: their base's are filled. */
    private void injectBaseWebViewFragment(com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment instance) {
      com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragmentMembersInjector.create(singletonCImpl.commonPreferencesRepositoryProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.networkFailRetrySchedulerProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.permissionGranterProvider,
              singletonCImpl.apiRoutingApiRouterFacadeProvider,
              singletonCImpl.appConfigStoreProvider,
              singletonCImpl.pushInfoProviderProvider,
              singletonCImpl.vaccineRepositoryProvider,
              singletonCImpl.securityStatusProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.deviceInfoProviderProvider,
              singletonCImpl.authSessionInfoProviderProvider,
              singletonCImpl.welriTecIdCardConfigProviderProvider,
              singletonCImpl.dynamicThemeApplierProvider,
              singletonCImpl.captureBlockerClientProvider,
              singletonCImpl.uiReloadEventBusProvider,
              activityCImpl.payAuthCheckerProvider,
              singletonCImpl.apiPhaseResolverProvider,
              singletonCImpl.webStorageProviderProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.webViewBlobDataControllerProvider,
              singletonCImpl.antivirusCheckerProvider,
              singletonCImpl.webViewFileDownloadSupportProvider,
              singletonCImpl.tTSControllerProvider,
              singletonCImpl.keepScreenOnControllerProvider,
              singletonCImpl.bannerClientProvider,
              singletonCImpl.devSettingProviderProvider,
              singletonCImpl.stackableToastClientProvider,
              singletonCImpl.contextVibratorProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.webViewUrlPolicyManagerProvider,
              singletonCImpl.eltetecOfferwallHelperProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.agePolicyResolverProvider).injectMembers(instance);
    }

    @Override
    public void injectMyAssetFragment(com.pririnor.payapp.feature.asset.ui.MyAssetFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectBenefitFragment(com.pririnor.payapp.feature.benefit.ui.BenefitFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.feature.wallet.ui.WalletFragment instance) {
      com.pririnor.payapp.feature.wallet.ui.WalletFragmentMembersInjector.create(singletonCImpl.walletUiEventHandlerProvider,
              singletonCImpl.walletBalanceCardStyleManagerProvider,
              singletonCImpl.dynamicThemeApplierProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.bannerClientProvider,
              singletonCImpl.agePolicyResolverProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.featureNavigatorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.walletFdsHelperProvider,
              singletonCImpl.uiReloadEventBusProvider,
              singletonCImpl.appStateProviderProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment instance) {
      com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragmentMembersInjector.create(singletonCImpl.walletEventBusProvider,
              singletonCImpl.walletUiEventHandlerProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragment instance) {
      com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider).injectMembers(instance);
    }

    @Override
    public void injectFriendListFragment(com.pririnor.payapp.feature.remit.ui.FriendListFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectNGenPaypetFragment(com.pririnor.payapp.feature.benefit.ui.NGenPaypetFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectNGenRemitFragment(com.pririnor.payapp.feature.remit.ui.NGenRemitFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectStockFragment(com.pririnor.payapp.feature.stock.ui.StockFragment instance) {
      injectBaseWebViewFragment(instance);
    }

    @Override
    public void injectRealEstateFragment(com.pririnor.payapp.feature.realestate.ui.RealEstateFragment instance) {
      injectBaseWebViewFragment(instance);
    }
  }

  /**
   * The view models Hilt may build, keyed by class.
   */
  static Map<Class<?>, Boolean> viewModelKeys() {
    Map<Class<?>, Boolean> keys = new HashMap<>();
    keys.put(com.pririnor.payapp.feature.lens.ui.MpmCameraViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.SchemeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.PaymentViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.mst.MstViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.PayViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.remit.ui.RemitViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.benefit.ui.PayPetHomeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.remit.ui.FriendListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel.class, Boolean.TRUE);
    keys.put(overseas.CountrySelectionBottomSheetViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.notice.AppNoticeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.webview.banner.BannerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.noti.NotiListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.MainViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.WalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.WalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.asset.ui.AssetViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.benefit.ui.BenefitViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.stock.ui.StockViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModel.class, Boolean.TRUE);
    keys.put(coupon.ui.PendingViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.membership.ui.MembershipEmptyViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModel.class, Boolean.TRUE);
    return keys;
  }

  private static final class ViewCBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private android.view.View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(android.view.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, android.view.View.class);
      return new ViewCImpl(singletonCImpl, activityCImpl);
    }
  }

  /** The view component of the pay screen's Hilt views (each built with ViewComponentManager(view, false)). */
  public static final class ViewCImpl implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetViewComponent, com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawFlexWidgetSubcomponent,
      com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorViewComponent,
      com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.PayMainViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.CommonErrorViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPayCountryViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementViewInjector,
      com.pririnor.payapp.feature.pay.ui.customview.ViewComponentInjector,
      com.pririnor.payapp.feature.pay.ui.customview.NPayMiniViewInjector,
      recycler.PaymentRecyclerViewComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetView instance) {
      com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetViewMembersInjector.create(singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.payPointRefresherProvider,
              singletonCImpl.scopeAppCoroutineScopeProvider, singletonCImpl.readyStateHolderProvider, singletonCImpl.stackableToastClientProvider,
              singletonCImpl.payAppCountryMediatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawFlexWidgetView instance) {
      // The point-draw view injects nothing of its own.
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardViewMembersInjector.create(singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.scopeAppCoroutineScopeProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.stackableToastClientProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView_MembersInjector.create(singletonCImpl.payModuleApiRouterFacadeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorViewMembersInjector.create(singletonCImpl.appConfigStoreProvider,
              singletonCImpl.featureNavigatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryViewMembersInjector.create(singletonCImpl.appCoroutineScopeProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.getAllBankAccountUseCaseProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.uiReloadEventBusProvider,
              singletonCImpl.paymentEventBusProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView_MembersInjector.create(singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.paymentEventBusProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureViewMembersInjector.create(singletonCImpl.apiRouterFacadeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishViewMembersInjector.create(singletonCImpl.appStateProviderProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.PayMainView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.PayMainView_MembersInjector.create(singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.paymentEventBusProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.CommonErrorViewMembersInjector.create(singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.apiRouterFacadeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyView_MembersInjector.create(singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayCountryView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayCountryViewMembersInjector.create(singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementViewMembersInjector.create(singletonCImpl.apiRouterFacadeProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.PayNotificationIconView instance) {

    }

    @Override
    public void inject(com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView instance) {
      com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView_MembersInjector.create(singletonCImpl.appCoroutineScopeProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView instance) {
      recycler.PaymentRecyclerViewMembersInjector.injectPaymentEventBus(instance, singletonCImpl.paymentEventBusProvider.get());
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  public static final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public dagger.internal.Provider<SavedStateHandle> savedStateHandleProvider;


    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandleProvider = InstanceFactory.create(savedStateHandle);

    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      map.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.toast.StackableToastViewModelFactory.create(singletonCImpl.dispatcherProviderProvider));
      map.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.secure.CaptureBlockerViewModelFactory.create(singletonCImpl.devSettingProviderProvider));
      map.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModelFactory.create(singletonCImpl.commonPreferencesRepositoryProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel_Factory.create(singletonCImpl.getCalvoRiaCardUseCaseProvider,
              singletonCImpl.getNPayMoneyMemberInfoUseCaseProvider,
              singletonCImpl.getPayLocalSavedWidgetCardUseCaseProvider,
              singletonCImpl.addPayLocalSavedWidgetCardUseCaseProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModelFactory.create(singletonCImpl.getPaymentHistoryUseCaseProvider,
              singletonCImpl.getPaymentBundledHistoryUseCaseProvider,
              singletonCImpl.getPaymentFragmentedHistoryUseCaseProvider,
              singletonCImpl.deletePaymentHistoryUseCaseProvider,
              singletonCImpl.searchPaymentHistoryUseCaseProvider,
              singletonCImpl.getAccumulatedPaymentsUseCaseProvider,
              singletonCImpl.paymentHistoryUiEventHandlerProvider,
              singletonCImpl.postPaymentHistoryActionUseCaseProvider,
              singletonCImpl.getCashFlowModuleUseCaseProvider,
              singletonCImpl.updateCashFlowModuleMyDataUseCaseProvider,
              singletonCImpl.getCashFlowModuleSessionInfoUseCaseProvider,
              singletonCImpl.getPaymentHistorySearchFiltersUseCaseProvider,
              singletonCImpl.saveRecentSearchKeywordUseCaseProvider,
              singletonCImpl.getRecentSearchKeywordsUseCaseProvider,
              singletonCImpl.clearRecentSearchKeywordsUseCaseProvider,
              singletonCImpl.clearRecentSearchKeywordsIfDifferentUserUseCaseProvider,
              singletonCImpl.deleteRecentSearchKeywordUseCaseProvider,
              singletonCImpl.paymentEventBusProvider));
      map.put(com.pririnor.payapp.SchemeViewModel.class, (javax.inject.Provider) com.pririnor.payapp.SchemeViewModelFactory.create(singletonCImpl.readNotificationUseCaseProvider,
              singletonCImpl.readNotificationByEventIdUseCaseProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.PaymentViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.PaymentViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.postNPayAgreementUseCaseProvider,
              singletonCImpl.postOverseasAgreementUseCaseProvider,
              singletonCImpl.getAllNPayCardUseCaseProvider,
              singletonCImpl.postOpenBankingAgreementUseCaseProvider,
              singletonCImpl.postNPaySignatureUseCaseProvider,
              singletonCImpl.postRightAwayPayStateUseCaseProvider,
              singletonCImpl.postNPayPointDrawUseCaseProvider,
              singletonCImpl.postNPayPointDrawOneMoreUseCaseProvider,
              singletonCImpl.getAllBankAccountUseCaseProvider,
              singletonCImpl.postNPayFamilyReceiptUseCaseProvider,
              singletonCImpl.deleteDeniedImplicitlyAppNoticesUseCaseProvider,
              singletonCImpl.getEstimatedCurrencyUseCaseProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.remoteViewRefreshableProvider,
              singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.mstProviderProvider,
              singletonCImpl.payExceptionUiHandlerProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.appCommonPreferenceRepositoryProvider,
              singletonCImpl.performanceTraceManagerProvider,
              singletonCImpl.payModuleApiRouterFacadeProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.domesticQrPayProcessorProvider,
              singletonCImpl.mstPayProcessorProvider,
              singletonCImpl.selbeLorProcessorProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.mst.MstViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.mst.MstViewModelFactory.create(singletonCImpl.getAllBankAccountUseCaseProvider,
              singletonCImpl.getAllNPayCardUseCaseProvider,
              singletonCImpl.getMstOtcUseCaseProvider,
              singletonCImpl.getNPayRecentPointBenefitsUseCaseProvider,
              singletonCImpl.getRecentPaymentHistoryUseCaseProvider,
              singletonCImpl.postNPayAgreementUseCaseProvider,
              singletonCImpl.postRightAwayPayStateUseCaseProvider,
              singletonCImpl.postOpenBankingAgreementUseCaseProvider,
              singletonCImpl.postNPayPointDrawUseCaseProvider,
              singletonCImpl.postNPayPointDrawOneMoreUseCaseProvider,
              singletonCImpl.postNPayMstPaymentStateUseCaseProvider,
              singletonCImpl.postNPayFamilyReceiptUseCaseProvider,
              singletonCImpl.postNPaySignatureUseCaseProvider,
              singletonCImpl.getMstBottomTextUseCaseProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.payApiExceptionHandlerProvider,
              singletonCImpl.contextVibratorProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.nPayFamilyPaymentStateManagerProvider,
              singletonCImpl.readyStateHolderProvider,
              singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.remoteViewRefreshableProvider,
              singletonCImpl.paymentAccountCoordinatorProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.simSubscriptionProviderProvider,
              singletonCImpl.appInfo2Provider));
      map.put(com.pririnor.payapp.feature.pay.ui.PayViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.PayViewModelFactory.create(singletonCImpl.payModuleApiRouterFacadeProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.dispatcherProviderProvider,
              () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllPayMethodUseCase(singletonCImpl.dispatcherProviderProvider.get(), singletonCImpl.payRemoteDataSource2Provider.get())));
      map.put(com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.npay.NPayViewModelFactory.create(singletonCImpl.getNPayDomesticQRCodeUseCaseProvider,
              singletonCImpl.postNPayAgreementUseCaseProvider,
              singletonCImpl.getAllBankAccountUseCaseProvider,
              singletonCImpl.getAllNPayCardUseCaseProvider,
              singletonCImpl.postNPayCpmPaymentStateUseCaseProvider,
              singletonCImpl.postNPayFamilyReceiptUseCaseProvider,
              singletonCImpl.postOpenBankingAgreementUseCaseProvider,
              singletonCImpl.postNPaySignatureUseCaseProvider,
              singletonCImpl.postRightAwayPayStateUseCaseProvider,
              singletonCImpl.postNPayPointDrawUseCaseProvider,
              singletonCImpl.postNPayPointDrawOneMoreUseCaseProvider,
              singletonCImpl.getRecentPaymentHistoryUseCaseProvider,
              singletonCImpl.getNPayRecentPointBenefitsUseCaseProvider,
              singletonCImpl.getNPayNearbyMerchantListUseCaseProvider,
              singletonCImpl.payPointRefresherProvider,
              singletonCImpl.handheldWearEventBusProvider,
              singletonCImpl.paymentEventBusProvider,
              singletonCImpl.paymentAccountCoordinatorProvider,
              singletonCImpl.contextVibratorProvider,
              singletonCImpl.payApiExceptionHandlerProvider,
              singletonCImpl.nPayFamilyPaymentStateManagerProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.paymentPreferencesRepositoryProvider,
              singletonCImpl.payModuleApiRouterFacadeProvider,
              singletonCImpl.remoteViewRefreshableProvider,
              singletonCImpl.devSettingProviderProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.simSubscriptionProviderProvider));
      map.put(com.pririnor.payapp.feature.remit.ui.RemitViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.remit.ui.RemitViewModel>) () -> new com.pririnor.payapp.feature.remit.ui.RemitViewModel(singletonCImpl.apiRouteMarkerApiRouterFacadeProvider.get()));
      map.put(com.pririnor.payapp.feature.benefit.ui.PayPetHomeViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.benefit.ui.PayPetHomeViewModel>) () -> new com.pririnor.payapp.feature.benefit.ui.PayPetHomeViewModel(singletonCImpl.ngenApiRouterApiRouterFacadeProvider.get()));
      map.put(com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel>) () -> new com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel(singletonCImpl.appCommonPreferenceRepositoryProvider.get(), singletonCImpl.agePolicyResolverProvider.get()));
      map.put(com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel>) com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel::new);
      map.put(com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel>) () -> new com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel(singletonCImpl.getNPayNearbyMerchantListUseCaseProvider.get(), singletonCImpl.getOverseasMerchantCategoriesUseCaseProvider.get(), singletonCImpl.getOverseasMerchantsUseCaseProvider.get(), singletonCImpl.paymentInMemoryRepositoryProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.contextProvider.get(), singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider.get()));
      map.put(com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel>) com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel::new);
      map.put(com.pririnor.payapp.feature.remit.ui.FriendListViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.remit.ui.FriendListViewModelFactory.create(() -> new apiroute2.ApiRouterFacade(new apiroute2.ApiRouter(app.routing.FriendListRouting.INSTANCE.friendListSpec(), new apiroute2.DefaultApiRoutingRule(singletonCImpl.appApiRoutingConfigProvider.get()))),
              singletonCImpl.walletEventBusProvider));
      map.put(overseas.CountrySelectionBottomSheetViewModel.class, (javax.inject.Provider) overseas.CountrySelectionBottomSheetViewModelFactory.create(singletonCImpl.payAppCountryMediatorProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.paymentInMemoryRepositoryProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModelFactory.create(singletonCImpl.paymentInMemoryRepositoryProvider,
              singletonCImpl.getEstimatedCurrencyUseCaseProvider));
      map.put(com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModelFactory.create(singletonCImpl.getWalletBalanceCardColorUseCaseProvider,
              singletonCImpl.setWalletBalanceCardColorUseCaseProvider,
              singletonCImpl.getWalletBalanceCardImageIdUseCaseProvider,
              singletonCImpl.setWalletBalanceCardImageIdUseCaseProvider,
              singletonCImpl.setWalletBalanceCardTemplateImageUseCaseProvider,
              singletonCImpl.decorationWalletUserImageStoreProvider,
              singletonCImpl.walletBalanceCardStyleManagerProvider,
              singletonCImpl.getYouthBranoRelTemplateUseCaseProvider));
      map.put(com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.getWalletPrepaidCardInfoUseCaseProvider));
      map.put(com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.getWalletBannerListUseCaseProvider,
              singletonCImpl.setWalletBannerExposureStartTimeUseCaseProvider));
      map.put(com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel>) () -> {
        app.di.factory.DispatcherProvider dispatchers = singletonCImpl.dispatcherProviderProvider.get();
        app.coupon.CouponRepository coupons = singletonCImpl.couponRepositoryProvider.get();
        return new com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel(singletonCImpl.webViewNavigatorProvider.get(),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPopularBenefitsUseCase(dispatchers, coupons),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.GetSupportingPartnersUseCase(dispatchers, coupons),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.GetLocalSupportingPartnersUseCase(dispatchers, coupons),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.SearchCouponsUseCase(dispatchers, coupons),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.FetchCouponUseCase(dispatchers, coupons),
            new com.pririnor.payapp.feature.coupon.core.domain.usecase.AgreeLocationTermsUseCase(dispatchers, coupons),
            singletonCImpl.payAppCountryMediatorProvider.get(), singletonCImpl.appCommonPreferenceRepositoryProvider.get(),
            singletonCImpl.paymentEventBusProvider.get(), singletonCImpl.locationManagerProvider.get(),
            new com.pririnor.payapp.common.app.location.support.DevLocationProvider(singletonCImpl.devSettingProviderProvider.get(), singletonCImpl.appInfo2Provider.get()));
      });
      map.put(com.pririnor.payapp.common.app.notice.AppNoticeViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.notice.AppNoticeViewModelFactory.create(singletonCImpl.getAppNoticesUseCaseProvider,
              singletonCImpl.insertAppNoticeUseCaseProvider,
              singletonCImpl.existAppNoticeUseCaseProvider,
              singletonCImpl.deleteExpiredHiddenAppNoticesUseCaseProvider,
              singletonCImpl.devSettingProviderProvider));
      map.put(com.pririnor.payapp.feature.webview.banner.BannerViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.webview.banner.BannerViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.devSettingProviderProvider,
              singletonCImpl.getPaymentHeaderBannerUseCaseProvider,
              singletonCImpl.payAppCountryMediatorProvider));
      map.put(com.pririnor.payapp.feature.noti.NotiListViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.noti.NotiListViewModelFactory.create(singletonCImpl.notiRepositoryProvider,
              singletonCImpl.readNotificationUseCaseProvider,
              singletonCImpl.readNotificationByEventIdUseCaseProvider));
      map.put(com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.vaccine.ui.VaccineViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.dispatcherProviderProvider,
              singletonCImpl.mssCheckerProvider,
              singletonCImpl.antivirusCheckerProvider,
              singletonCImpl.appCheckerProvider,
              singletonCImpl.diVaccineRepositoryProvider,
              singletonCImpl.vaccineRepositoryProvider));
      map.put(com.pririnor.payapp.MainViewModel.class, (javax.inject.Provider) com.pririnor.payapp.MainViewModelFactory.create(singletonCImpl.getTooltipPoliciesUseCaseProvider,
              singletonCImpl.bottomTabTooltipPolicyControllerProvider));
      map.put(com.pririnor.payapp.WalletViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.WalletViewModel>) com.pririnor.payapp.WalletViewModel::new);
      map.put(com.pririnor.payapp.feature.wallet.ui.WalletViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.wallet.ui.WalletViewModelFactory.create(singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.dashboardWebPageRouterProvider,
              singletonCImpl.walletEventBusProvider));
      map.put(com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModelFactory.create(singletonCImpl.getRecentlyPaymentListUseCaseProvider,
              singletonCImpl.getVelsaTroFriendListUseCaseProvider,
              singletonCImpl.getVelsaTroMessageCardListUseCaseProvider,
              singletonCImpl.requestVelsaTroUseCaseProvider,
              singletonCImpl.getVelsaTroRequestedDetailUseCaseProvider,
              singletonCImpl.deleteVelsaTroRequestUseCaseProvider,
              singletonCImpl.getWalletYouthConnectedAccountUseCaseProvider,
              singletonCImpl.contextProvider,
              singletonCImpl.webViewNavigatorProvider,
              singletonCImpl.walletEventBusProvider,
              singletonCImpl.walletUiEventHandlerProvider,
              singletonCImpl.authSessionProvider,
              singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider,
              savedStateHandleProvider));
      map.put(com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModel(singletonCImpl.contextProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.getFamilyPaymentUserInfoUseCaseProvider.get(), singletonCImpl.webViewNavigatorProvider.get()));
      map.put(com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModel(singletonCImpl.getWalletDetailUseCaseProvider.get(), singletonCImpl.getWalletSummaryUseCaseProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.contextProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider.get()));
      map.put(com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModel(singletonCImpl.getIncomeAndExpenseOfThisMonthUseCaseProvider.get(), singletonCImpl.getWalletPrepaidCardInfoUseCaseProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider.get(), singletonCImpl.payApiRouterApiRouterFacadeProvider.get(), singletonCImpl.contextProvider.get()));
      map.put(com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletViewModel(singletonCImpl.getBizWalletEventBannerUseCaseProvider.get(), singletonCImpl.hasBizWalletUseCaseProvider.get(), singletonCImpl.getBizWalletArtsUseCaseProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider.get(), singletonCImpl.contextProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.agePolicyResolverProvider.get()));
      map.put(com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel(singletonCImpl.contextProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.walletWebUrlsProvider.get(), singletonCImpl.walletUiEventHandlerProvider.get(), singletonCImpl.paymentInMemoryRepositoryProvider.get(), singletonCImpl.walletFdsHelperProvider.get(), singletonCImpl.getNPayPointDetailUseCaseProvider.get(), singletonCImpl.getNPayMoneyMemberInfoUseCaseProvider.get(), singletonCImpl.getPayPetCharacterUseCaseProvider.get(), singletonCImpl.getWalletBalanceDisplayableUseCaseProvider.get(), singletonCImpl.setWalletBalanceDisplayableUseCaseProvider.get(), singletonCImpl.resumeWalletVirtualAccountUseCaseProvider.get(), singletonCImpl.suspendWalletVirtualAccountUseCaseProvider.get(), singletonCImpl.getWalletYouthConnectedAccountUseCaseProvider.get(), singletonCImpl.issueWalletVirtualAccountInfoUseCaseProvider.get(), singletonCImpl.setWalletBannerExposureStartTimeUseCaseProvider.get(), singletonCImpl.getWalletBannerExposureStartTimeUseCaseProvider.get(), singletonCImpl.getWalletBalanceCardColorUseCaseProvider.get(), singletonCImpl.getWalletBalanceCardImageIdUseCaseProvider.get(), singletonCImpl.getWalletBalanceCardTemplateImageUseCaseProvider.get(), singletonCImpl.decorationWalletUserImageStoreProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.walletBalanceCardStyleManagerProvider.get()));
      map.put(com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModel>) () -> new com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModel(singletonCImpl.getFavoriteFriendsUseCaseProvider.get(), singletonCImpl.resolveFriendNameUseCaseProvider.get(), singletonCImpl.resolveFriendAliasUseCaseProvider.get(), singletonCImpl.webViewNavigatorProvider.get(), singletonCImpl.walletEventBusProvider.get(), singletonCImpl.apiRouteMarkerApiRouterFacadeProvider.get(), singletonCImpl.contextProvider.get(), singletonCImpl.walletUiEventHandlerProvider.get()));
      map.put(com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.getUnreadNotiCountUseCaseProvider));
      map.put(com.pririnor.payapp.feature.asset.ui.AssetViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.asset.ui.AssetViewModel_Factory.create(singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider));
      map.put(com.pririnor.payapp.feature.benefit.ui.BenefitViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.benefit.ui.BenefitViewModel_Factory.create(singletonCImpl.runtimeScopeMarkerApiRouterFacadeProvider));
      map.put(com.pririnor.payapp.feature.stock.ui.StockViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.stock.ui.StockViewModelFactory.create(singletonCImpl.stockWebUrlProviderProvider,
              singletonCImpl.getThirdPartyAgreementUseCaseProvider));
      map.put(com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.realestate.ui.RealEstateViewModelFactory.create(singletonCImpl.realEstateLinksProvider,
              singletonCImpl.getThirdPartyAgreementUseCaseProvider,
              singletonCImpl.getMyPageUseCaseProvider,
              singletonCImpl.getBannersUseCaseProvider));
      map.put(com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModelFactory.create(singletonCImpl.authSessionProvider, singletonCImpl.checkCouponFdsUseCaseProvider,
              singletonCImpl.getCouponGiftInfoUseCaseProvider, singletonCImpl.acceptCouponUseCaseProvider, singletonCImpl.refuseCouponUseCaseProvider, singletonCImpl.couponPendingTaskRequesterProvider));
      map.put(com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModelFactory.create(singletonCImpl.acceptGiftCardUseCaseProvider, singletonCImpl.refuseGiftCardUseCaseProvider));
      map.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModelFactory.create(singletonCImpl.couponListSyncTimeStoreProvider, singletonCImpl.observeOnSiteCouponUseCaseProvider, singletonCImpl.syncOnSiteCouponsUseCaseProvider));
      map.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModelFactory.create(singletonCImpl.appCoroutineScopeProvider, singletonCImpl.getCouponAndBrandUseCaseProvider, singletonCImpl.syncCouponAndBrandsUseCaseProvider));
      map.put(com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModelFactory.create());
      map.put(com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.membership.core.ui.MembershipViewModelFactory.create(singletonCImpl.membershipListCacheProvider, singletonCImpl.observeMembershipAndPartnersUseCaseProvider, singletonCImpl.syncAllMembershipAndPartnersUseCaseProvider, singletonCImpl.syncAllMembershipWithPointUseCaseProvider, singletonCImpl.syncTargetMembershipWithPointUseCaseProvider, singletonCImpl.syncMembershipPointUseCaseProvider, singletonCImpl.deleteDormantMembershipUseCaseProvider, singletonCImpl.setLastExpandedMembershipUseCaseProvider, singletonCImpl.getLastExpandedMembershipUseCaseProvider, singletonCImpl.membershipBarcodeUtilProvider));
      map.put(com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModelFactory.create(singletonCImpl.membershipUrlBuilderProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.membershipUiEventHandlerProvider));
      map.put(com.pririnor.payapp.feature.membership.ui.MembershipEmptyViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.membership.ui.MembershipEmptyViewModel>) () -> new com.pririnor.payapp.feature.membership.ui.MembershipEmptyViewModel(singletonCImpl.observePartnersUseCaseProvider.get(), singletonCImpl.syncPartnersUseCaseProvider.get()));
      map.put(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModelFactory.create(singletonCImpl.getMembershipAndPartnerUseCaseProvider, singletonCImpl.getMembershipDetailUseCaseProvider, singletonCImpl.getMembershipPointConversionAgreementUseCaseProvider, singletonCImpl.syncMembershipPointUseCaseProvider, singletonCImpl.membershipBarcodeUtilProvider, singletonCImpl.membershipUrlBuilderProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.membershipUiEventHandlerProvider));
      map.put(com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModelFactory.create(singletonCImpl.syncCouponAndBrandsUseCaseProvider,
              singletonCImpl.getCouponWidgetCardUseCaseProvider,
              singletonCImpl.getCouponLocalSavedWidgetCardUseCaseProvider,
              singletonCImpl.addCouponLocalSavedWidgetCardUseCaseProvider));
      map.put(com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModelFactory.create(singletonCImpl.getMembershipWidgetCardUseCaseProvider,
              singletonCImpl.syncAllMembershipAndPartnersUseCaseProvider,
              singletonCImpl.syncTargetMembershipWithPointUseCaseProvider,
              singletonCImpl.syncWidgetMembershipPointUseCaseProvider,
              singletonCImpl.getMembershipLocalSavedWidgetCardUseCaseProvider,
              singletonCImpl.addMembershipLocalSavedWidgetCardUseCaseProvider));
      map.put(com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeViewModelFactory.create(singletonCImpl.paymentAccountCoordinatorProvider, singletonCImpl.payPointRefresherProvider, singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.getAllBankAccountUseCaseProvider, singletonCImpl.getExQrAgreementUseCaseProvider, singletonCImpl.getNPayLinkageTitleResourceUseCaseProvider, singletonCImpl.postExQrOtcValidationUseCaseProvider, singletonCImpl.postExQrAgreementUseCaseProvider, singletonCImpl.postExQrTransactionIdUseCaseProvider, singletonCImpl.simSubscriptionProviderProvider, singletonCImpl.appInfo2Provider));
      map.put(coupon.ui.PendingViewModel.class, (javax.inject.Provider) (javax.inject.Provider<coupon.ui.PendingViewModel>) coupon.ui.PendingViewModel::new);
      map.put(com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModelFactory.create(singletonCImpl.contextProvider,
              singletonCImpl.appInfo2Provider,
              singletonCImpl.couponListSyncTimeStoreProvider,
              singletonCImpl.simpleLocationRetrieverProvider,
              singletonCImpl.codeGeneratorProvider,
              singletonCImpl.observeCouponAndBrandsUseCaseProvider,
              singletonCImpl.syncCouponAndBrandsUseCaseProvider,
              singletonCImpl.getCouponAndBrandsUseCaseProvider,
              singletonCImpl.observeOnSiteCouponUseCaseProvider,
              singletonCImpl.syncOnSiteCouponsUseCaseProvider,
              singletonCImpl.getOnSiteCouponsUseCaseProvider,
              singletonCImpl.setOnSiteCouponAsUsedUseCaseProvider,
              singletonCImpl.getNewlyAddedOnSiteCouponsUseCaseProvider,
              singletonCImpl.observePlaceCouponsUseCaseProvider,
              singletonCImpl.syncPlaceCouponsUseCaseProvider,
              singletonCImpl.getPlaceCouponsUseCaseProvider,
              singletonCImpl.observeGiftCardsUseCaseProvider,
              singletonCImpl.syncGiftCardsUseCaseProvider,
              singletonCImpl.getGiftCardsUseCaseProvider,
              singletonCImpl.featureAvailabilityCheckerProvider,
              singletonCImpl.featureNotificationCenterProvider));
      map.put(com.pririnor.payapp.feature.lens.ui.MpmCameraViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.lens.ui.MpmCameraViewModelFactory.create(singletonCImpl.getMpmCrawlableResultUseCaseProvider,
              singletonCImpl.getMpmCrawlingResultUseCaseProvider,
              singletonCImpl.getBillQrCodeValidationUseCaseProvider));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class DataLayerCBuilder implements app.component.PayAppComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private DataLayerCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public app.component.PayAppComponent build() {
      return new DataLayerCImpl(singletonCImpl);
    }
  }

  /**
   * The data-layer component: one per data-layer version, so per-user data goes with it.
   */
  public static final class DataLayerCImpl implements app.component.PayAppComponent, com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository.FxEntryPoint,
      com.pririnor.payapp.feature.jalsano.core.di.JalsaNoComponent, app.wallet.di.WalletComponent,
      app.noti.di.NotiComponent,
      app.notice.di.NoticeComponent,
      gfd.GfdComponent,
      app.apiroute.config.DataLayerComponent, realestate.di.RealEstateComponent,
      app.engage.di.EngageComponent, notification.NotificationComponent, apiroute.RoutingProvider, app.routing.di.RoutingProvider,
      com.pririnor.payapp.common.app.scheme.SchemeSpecProvider,
      dagger.hilt.internal.GeneratedComponent , app.routing.di.WebViewComponent , app.crawler.di.CrawlComponent, app.validator.ValidatorComponent {
    public final SingletonCImpl singletonCImpl;

    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.remote.WalletApi> walletApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource> walletRemoteDataSourceProvider;
    public dagger.internal.Provider<core.datalayer.di.WalletLocalDataSource> walletLocalDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.WalletRepositoryImpl> walletRepositoryImplProvider;

    public dagger.internal.Provider<apiroute2.RoutingRule> routingRuleProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> schemeEntryPointApiRouterProvider;
    public dagger.internal.Provider<apiroute2.ApiRouter> stockApiRouterProvider;
    public dagger.internal.Provider<dradarel.DradaRelApi> dradaRelApiProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> runtimeScopeMarkerApiRouterProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> apiRoutingQualifierApiRouterProvider;
    public dagger.internal.Provider<apiroute2.ApiRouter> routingQualifierApiRouterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.data.MembershipRepositoryImpl> membershipRepositoryImplProvider;

    public dagger.internal.Provider<retrofit2.Retrofit> apiRoutingQualifierRetrofitProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoApi> jalsaNoApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource> jalsaNoRemoteDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoDataSource> jalsaNoDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl> jalsaNoRepositoryImplProvider;

    public dagger.internal.Provider<retrofit2.Retrofit> runtimeScopeMarkerRetrofitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxDataSource> defaultDispatcherNowBriefFxDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.data.NotiApi> notiApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.data.NotiApiContract> notiApiContractProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.noti.data.NaverNotiRepositoryImpl> naverNotiRepositoryImplProvider;

    public dagger.internal.Provider<notice.di.NoticeDataSource> noticeDataSourceProvider;

    public dagger.internal.Provider<notice.di.NoticeUseCase> noticeUseCaseProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> gfdModuleApiRouterProvider;

    public dagger.internal.Provider<retrofit2.Retrofit> gfdModuleRetrofitProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.banner.gfd.data.GfdApi> gfdApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.banner.gfd.data.GfdDataSource> gfdDataSourceProvider;

    public dagger.internal.Provider<repository.BannerRepository> bannerRepositoryProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> apiRouterQualifierApiRouterProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteApi> realEstateRemoteApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.data.RealEstateRepository> defaultDispatcherRealEstateRepositoryProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.data.RealEstateRepositoryImpl> realEstateRepositoryImplProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> apiRouteMarkerApiRouterProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> apiRoutingApiRouterProvider;

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayApi> commonPayApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayDataSource> ioDispatcherCommonPayDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayDataSource> defaultDispatcherCommonPayDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader> overseasConfigurationsDownloaderProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayRemoteApi> payRemoteApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentHistoryApi> paymentHistoryApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayDataSource> ioDispatcherPayDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayDataSource> defaultDispatcherPayDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.mst.MstApi> mstApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.mst.MstRepositoryImpl> mstRepositoryImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayRepositoryImpl> payRepositoryImplProvider;
    public dagger.internal.Provider couponApiProvider;
    public dagger.internal.Provider couponRetrofitProvider;
    public dagger.internal.Provider couponBrandApiProvider;
    public dagger.internal.Provider couponGiftRetrofitProvider;
    public dagger.internal.Provider giftPlayerApiProvider;
    public dagger.internal.Provider locationTermsApiProvider;
    public dagger.internal.Provider nearbyCouponServiceProvider;
    public dagger.internal.Provider popularBenefitServiceProvider;
    public dagger.internal.Provider defaultDispatcherCouponDataSourceProvider;
    public dagger.internal.Provider defaultDispatcherOnSiteCouponDataSourceProvider;
    public dagger.internal.Provider defaultDispatcherGiftCardDataSourceProvider;
    public dagger.internal.Provider defaultDispatcherPlaceCouponDataSourceProvider;
    public dagger.internal.Provider popularBenefitDataSourceProvider;
    public dagger.internal.Provider nearbyCouponDataSourceProvider;
    public dagger.internal.Provider locationTermsDataSourceProvider;
    public dagger.internal.Provider ioDispatcherCouponDataSourceProvider;
    public dagger.internal.Provider ioDispatcherOnSiteCouponDataSourceProvider;
    public dagger.internal.Provider ioDispatcherGiftCardDataSourceProvider;
    public dagger.internal.Provider ioDispatcherPlaceCouponDataSourceProvider;
    public dagger.internal.Provider landeNorDataSourceProvider;
    public dagger.internal.Provider couponTaskDataSourceProvider;
    public dagger.internal.Provider couponBrandSyncTimeProvider;
    public dagger.internal.Provider couponRepositoryImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.data.WebViewResourceRepositoryImpl> webViewResourceRepositoryImplProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayDelegateSource> ioDispatcherPayDelegateSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayDelegateSource> defaultDispatcherPayDelegateSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayOverseasRepositoryImpl> payOverseasRepositoryImplProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.member.data.remote.MemberApi> memberApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.member.data.MemberAgreementSource> memberAgreementSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.member.data.MemberRepositoryImpl> memberRepositoryImplProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.data.EngageApi> engageApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.data.EngageRemoteDataSource> engageRemoteDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.data.EngageRepositoryImpl> engageRepositoryImplProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.data.NotificationApi> notificationApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.data.UnreadCountSource> unreadCountSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRepositoryImpl> notificationRepositoryImplProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.crawler.CrawlRepositoryImpl> crawlRepositoryImplProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> billValidationApiRouterProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepositoryImpl> mpmValidationRepositoryImplProvider;

    DataLayerCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // ApiRoutingModule without a developer override: the default rule on the app's phase.
      this.routingRuleProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.RoutingRule>) () -> new apiroute2.DefaultApiRoutingRule(singletonCImpl.appApiRoutingConfigProvider.get()));
      // app.apiroute.config.ApiRouterModule: the app's base routing spec on this component's rule.
      // The stock tab's router, on the stock routing spec (StockWebUrlProvider's "stock" category).
      this.stockApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> new apiroute2.ApiRouter(com.pririnor.payapp.feature.stock.core.di.StockApiRouteSpecModule.INSTANCE.provideStockApiRoutingSpec(), routingRuleProvider.get()));
      this.runtimeScopeMarkerApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> new apiroute2.ApiRouter(singletonCImpl.runtimeScopeMarkerApiRoutingSpecProvider.get(), routingRuleProvider.get()));
      this.apiRoutingQualifierApiRouterProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoClientFactory.create(singletonCImpl.apiRoutingQualifierApiRoutingSpecProvider, routingRuleProvider));
      // The membership repository on its remote (the app's base router) and Room sources, as the coupon one.
      dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.data.remote.MembershipApi> membershipApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.membership.core.data.remote.MembershipApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.feature.membership.core.data.remote.MembershipApi.class));
      this.membershipRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.membership.core.data.MembershipRepositoryImpl_Factory.create(singletonCImpl.contextProvider, singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider,
          (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.membership.core.data.remote.MembershipRemoteDataSource_Factory.create(singletonCImpl.authStateProvider, membershipApiProvider, requestlimit.ContentBasedHttpRequestLimiter::new)),
          (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.membership.core.data.local.MembershipLocalDataSource_Factory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider)),
          membership2.MembershipOrderComparator::new, singletonCImpl.performanceMeterProvider));
      // app.coupon.di.ApiRouterModule: the coupon router on the coupon routing spec (CouponUrls' RoutingQualifier router).
      this.routingQualifierApiRouterProvider = DoubleCheck.provider(app.coupon.di.RoutingFactory.create(app.coupon.di.CouponSpecFactory.create(), routingRuleProvider));
      this.apiRoutingQualifierRetrofitProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoRetrofitFactory.create(singletonCImpl.retrofitBuilderProvider, apiRoutingQualifierApiRouterProvider));
      this.jalsaNoApiProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoApiFactory.create(apiRoutingQualifierRetrofitProvider));
      this.jalsaNoRemoteDataSourceProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource_Factory.create(jalsaNoApiProvider));
      this.jalsaNoDataSourceProvider = (dagger.internal.Provider) jalsaNoRemoteDataSourceProvider;
      this.jalsaNoRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl_Factory.create(jalsaNoDataSourceProvider));
      // app.apiroute.config.RetrofitModule: the app's base Retrofit on the base router.
      this.runtimeScopeMarkerRetrofitProvider = DoubleCheck.provider((dagger.internal.Provider<retrofit2.Retrofit>) () -> app.apiroute.config.RetrofitModule.INSTANCE.provideRetrofit(singletonCImpl.retrofitBuilderProvider.get(), runtimeScopeMarkerApiRouterProvider.get()));
      // The pay-trace API on the base router's trace host (ApiRouteConfig's pay-trace-api-url).
      this.dradaRelApiProvider = DoubleCheck.provider((dagger.internal.Provider<dradarel.DradaRelApi>) () -> singletonCImpl.retrofitBuilderProvider.get().baseUrl(runtimeScopeMarkerApiRouterProvider.get().buildUrl(app.apiroute.config.ApiRouteConfig.commonAppBaseUrl, app.apiroute.config.ApiRouteConfig.dradaRelApiUrl)).build().create(dradarel.DradaRelApi.class));
      this.walletApiProvider = DoubleCheck.provider(app.wallet.di.WalletRemoteServiceFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.walletRemoteDataSourceProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource>) () -> new com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource(walletApiProvider.get()));
      this.walletLocalDataSourceProvider = DoubleCheck.provider(core.datalayer.di.SessionContextFactory.create(singletonCImpl.contextProvider, singletonCImpl.authSessionProvider, singletonCImpl.devSettingProviderProvider));
      this.walletRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.wallet.core.data.WalletRepositoryImplFactory.create(walletLocalDataSourceProvider, walletRemoteDataSourceProvider, (dagger.internal.Provider<crypto.RsaCipher>) () -> new crypto.RsaCipher()));
      // app.noti.di: NotiApiModule, NotiDataSourceModule and the repository NotiComponent hands out.
      this.notiApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.noti.data.NotiApi>) () -> app.noti.di.NotiApiModule.INSTANCE.provideNotiApiService(runtimeScopeMarkerRetrofitProvider.get()));
      this.notiApiContractProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.noti.data.NaverNotiRemoteDataSourceFactory.create(notiApiProvider));
      // app.notice.di.NoticeDataModule: the notices' local data source, and the use case NoticeComponent hands out.
      this.noticeDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.common.app.engage.notice.data.local.AppNoticeLocalDataSourceFactory.create(singletonCImpl.databaseProviderProvider));
      this.noticeUseCaseProvider = notice.di.LocalNoticeRepositoryFactory.create(noticeDataSourceProvider);
      // gfd: the GFD router, Retrofit and GfdApi on the GFD routing spec, and the repository GfdComponent hands out.
      this.gfdModuleApiRouterProvider = DoubleCheck.provider(gfd.RouterFactory.create(singletonCImpl.gfdModuleApiRoutingSpecProvider, routingRuleProvider));
      this.gfdModuleRetrofitProvider = DoubleCheck.provider(gfd.RetrofitFactory.create(singletonCImpl.retrofitBuilderProvider, gfdModuleApiRouterProvider));
      this.gfdApiProvider = DoubleCheck.provider(gfd.GfdApiFactory.create(gfdModuleRetrofitProvider));
      this.gfdDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.common.app.banner.gfd.data.GfdRemoteDataSourceFactory.create(gfdApiProvider));
      this.bannerRepositoryProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.data.GfdRepositoryImpl_Factory.create(gfdDataSourceProvider));
      // realestate.di: app.validator.ApiRoutingModule's router on the real-estate routing spec, RealEstateNetworkModule's API,
      // RealEstateBindingModule's remote source, and the repository RealEstateComponent hands out.
      this.apiRouterQualifierApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> app.validator.ApiRoutingModule.INSTANCE.createApiRoute(com.pririnor.payapp.feature.realestate.core.di.RealEstateApiRouteSpecModule.INSTANCE.provideRealEstateApiRoutingSpec(), routingRuleProvider.get()));
      this.realEstateRemoteApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteApi>) () -> realestate.di.RealEstateNetworkModule.INSTANCE.provideRealEstateApi(runtimeScopeMarkerRetrofitProvider.get()));
      this.defaultDispatcherRealEstateRepositoryProvider = (dagger.internal.Provider) com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteDateSourceFactory.create(singletonCImpl.authStateProvider, realEstateRemoteApiProvider);
      this.realEstateRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.realestate.core.data.RealEstateRepositoryImplFactory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, defaultDispatcherRealEstateRepositoryProvider));
      // apiroute.RoutingSpecModule: the router on RemitRoutingSpec's @ApiRouteMarker spec.
      this.schemeEntryPointApiRouterProvider = DoubleCheck.provider(com.pririnor.payapp.common.app.scheme.RoutingFactory.create(com.pririnor.payapp.common.app.scheme.RoutingSpecFactory.create(), (dagger.internal.Provider) routingRuleProvider));
      this.apiRouteMarkerApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> apiroute.RoutingSpecModule.INSTANCE.createRouting(apiroute.RemitRoutingSpec.INSTANCE.createRemitSpec(), routingRuleProvider.get()));
      // app.routing.di.RoutingModule: the @ApiRouting router on FriendsApiRouting's "remit" spec (the friends API).
      this.apiRoutingApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> app.routing.di.RoutingModule.INSTANCE.provideRoutes(app.routing.di.FriendsApiRouting.INSTANCE.remitRoutingSpec(), routingRuleProvider.get()));
      // app.pay.di (PayApiModule, CommonPayModule) and the overseas pay repository on the base Retrofit.
      this.commonPayApiProvider = DoubleCheck.provider(app.pay.di.PayRepositoryFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.ioDispatcherCommonPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.core.pay.data.CommonPayLocalDataSourceFactory.create(singletonCImpl.commonPayRawAssetReaderProvider));
      this.defaultDispatcherCommonPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.core.pay.data.CommonPayRemoteDataSourceFactory.create(commonPayApiProvider));
      this.overseasConfigurationsDownloaderProvider = DoubleCheck.provider(com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloaderFactory.create(ioDispatcherCommonPayDataSourceProvider, defaultDispatcherCommonPayDataSourceProvider, singletonCImpl.overseasConfigurationsCacheProvider, singletonCImpl.appCoroutineScopeProvider, singletonCImpl.dispatcherProviderProvider));
      this.payRemoteApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayRemoteApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.feature.pay.core.data.PayRemoteApi.class));
      this.ioDispatcherPayDelegateSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.CurrencyCacheHolder_Factory.create(singletonCImpl.currencyNoticeManagerProvider));
      this.defaultDispatcherPayDelegateSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayOverseasRemoteDataSource_Factory.create(payRemoteApiProvider, singletonCImpl.securityStatusProvider));
      // The domestic pay sources (local: preferences, remote: the pay and history APIs) and the MST repository on the base Retrofit.
      this.paymentHistoryApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PaymentHistoryApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.feature.pay.core.data.PaymentHistoryApi.class));
      this.ioDispatcherPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PaymentPreferences_Factory.create(singletonCImpl.paymentPreferencesRepositoryProvider));
      this.defaultDispatcherPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayRemoteDataSource_Factory.create(singletonCImpl.securityStatusProvider, payRemoteApiProvider, paymentHistoryApiProvider, singletonCImpl.devSettingProviderProvider));
      this.payRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayRepositoryImpl_Factory.create(singletonCImpl.contextProvider, singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, singletonCImpl.appInfo2Provider, ioDispatcherPayDataSourceProvider, defaultDispatcherPayDataSourceProvider, singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.devSettingProviderProvider));
      // app.routing.di (WebViewApiModule, WebViewComponent): the web-view resource repository on the base Retrofit.
      this.webViewResourceRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.webview.data.WebViewResourceRepositoryImplFactory.create((dagger.internal.Provider) com.pririnor.payapp.feature.webview.data.WebViewResourceRemoteDataSourceFactory.create(app.routing.di.WebviewDataFactory.create(runtimeScopeMarkerRetrofitProvider))));
      this.mstApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.mst.MstApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.feature.pay.core.data.mst.MstApi.class));
      this.mstRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.mst.MstRepositoryImplFactory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, (dagger.internal.Provider) com.pririnor.payapp.feature.pay.core.data.mst.MstRemoteDataSourceFactory.create(mstApiProvider, singletonCImpl.securityStatusProvider), defaultDispatcherPayDataSourceProvider));
      this.payOverseasRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayOverseasRepositoryImpl_Factory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, ioDispatcherPayDelegateSourceProvider, defaultDispatcherPayDelegateSourceProvider, ioDispatcherCommonPayDataSourceProvider, defaultDispatcherCommonPayDataSourceProvider, overseasConfigurationsDownloaderProvider));
      this.couponApiProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponBrandApiFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.couponRetrofitProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponRetrofitFactory.create(singletonCImpl.retrofitBuilderProvider, runtimeScopeMarkerApiRouterProvider));
      this.couponBrandApiProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponBrandRepositoryFactory.create(couponRetrofitProvider));
      this.couponGiftRetrofitProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponGiftRetrofitFactory.create(singletonCImpl.retrofitBuilderProvider, runtimeScopeMarkerApiRouterProvider));
      this.giftPlayerApiProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponGiftApiFactory.create(couponGiftRetrofitProvider));
      this.locationTermsApiProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponProductApiFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.nearbyCouponServiceProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponOrderApiFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.popularBenefitServiceProvider = (dagger.internal.Provider) DoubleCheck.provider(app.coupon.di.CouponServiceFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.defaultDispatcherCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.CouponRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, couponApiProvider, couponBrandApiProvider, giftPlayerApiProvider));
      this.defaultDispatcherOnSiteCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.OnSiteCouponRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, couponApiProvider));
      this.defaultDispatcherGiftCardDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.GiftCardRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, couponApiProvider));
      this.defaultDispatcherPlaceCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.PlaceCouponRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, couponApiProvider));
      this.popularBenefitDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.PopularBenefitRemoteDataSourceFactory.create(popularBenefitServiceProvider));
      this.nearbyCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.NearbyCouponRemoteDataSourceFactory.create(nearbyCouponServiceProvider));
      this.locationTermsDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.remote.LocationTermsRemoteDataSourceFactory.create(locationTermsApiProvider));
      this.ioDispatcherCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.CouponLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.ioDispatcherOnSiteCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.OnSiteCouponLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.ioDispatcherGiftCardDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.GiftCardLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.ioDispatcherPlaceCouponDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.PlaceCouponLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.landeNorDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.LandeNorLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.couponTaskDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.local.CouponPendingTaskLocalDataSourceFactory.create(singletonCImpl.authStateProvider, singletonCImpl.databaseProviderProvider));
      this.couponBrandSyncTimeProvider = (dagger.internal.Provider) com.pririnor.payapp.feature.coupon.core.data.local.UserLocalDataSourceFactory.create(singletonCImpl.userStoreFactoryProvider);
      this.couponRepositoryImplProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.coupon.core.data.CouponRepositoryImpl_Factory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, defaultDispatcherCouponDataSourceProvider, ioDispatcherCouponDataSourceProvider, defaultDispatcherOnSiteCouponDataSourceProvider, ioDispatcherOnSiteCouponDataSourceProvider, defaultDispatcherGiftCardDataSourceProvider, ioDispatcherGiftCardDataSourceProvider, defaultDispatcherPlaceCouponDataSourceProvider, ioDispatcherPlaceCouponDataSourceProvider, landeNorDataSourceProvider, couponTaskDataSourceProvider, popularBenefitDataSourceProvider, nearbyCouponDataSourceProvider, locationTermsDataSourceProvider, ioDispatcherCommonPayDataSourceProvider, defaultDispatcherCommonPayDataSourceProvider, couponBrandSyncTimeProvider, (dagger.internal.Provider) app.coupon.CouponAndBrandComparator::new, (dagger.internal.Provider) app.coupon.OnSiteCouponComparator::new, (dagger.internal.Provider) app.coupon.GiftCardComparator::new, (dagger.internal.Provider) app.coupon.UsableCouponComparator::new, singletonCImpl.performanceMeterProvider, overseasConfigurationsDownloaderProvider));
      // The member (third-party agreement) repository on the base Retrofit.
      this.memberApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.member.data.remote.MemberApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.common.member.data.remote.MemberApi.class));
      this.memberAgreementSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.common.member.data.remote.MemberRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, memberApiProvider));
      this.memberRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.common.member.data.MemberRepositoryImplFactory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, memberAgreementSourceProvider));
      // app.engage.di: the engage API, its remote source and the repository EngageComponent hands out.
      this.engageApiProvider = DoubleCheck.provider(app.engage.di.RetrofitServiceFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.engageRemoteDataSourceProvider = com.pririnor.payapp.common.app.engage.data.EngageRemoteDataSourceFactory.create(engageApiProvider);
      this.engageRepositoryImplProvider = com.pririnor.payapp.common.app.engage.data.EngageRepositoryImplFactory.create(engageRemoteDataSourceProvider, singletonCImpl.devSettingProviderProvider);
      // notification: the unread-count API and source, and the repository NotificationComponent hands out.
      this.notificationApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.data.NotificationApi>) () -> notification.NotificationApiModule.INSTANCE.provideNotificationApi(runtimeScopeMarkerRetrofitProvider.get()));
      this.unreadCountSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRemoteDataSourceFactory.create(singletonCImpl.authStateProvider, notificationApiProvider));
      this.notificationRepositoryImplProvider = com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRepositoryImplFactory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, unreadCountSourceProvider);
      this.naverNotiRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.noti.data.NaverNotiRepositoryImplFactory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, notiApiContractProvider, singletonCImpl.notiLoadingIndicatorProvider));
      // NowBriefFxBindingModule, NowBriefFxApiModule2: the briefing app's FX rates on the runtime-scope Retrofit.
      this.defaultDispatcherNowBriefFxDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxRemoteDataSourceFactory.create(DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxApiFactory.create(runtimeScopeMarkerRetrofitProvider)), singletonCImpl.authSessionProvider));
      // app.crawler.di (CrawlNetworkModule, CrawlDataModule): the lens's page crawler on its own Retrofit.
      this.crawlRepositoryImplProvider = com.pririnor.payapp.feature.lens.core.crawler.CrawlRepositoryImplFactory.create((dagger.internal.Provider) com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteDataSourceFactory.create(DoubleCheck.provider(app.crawler.di.CrawlServiceFactory.create(app.crawler.di.RetrofitFactory.create(singletonCImpl.retrofitBuilderProvider)))));
      // app.validator (ApiRoutingModule, ValidatorNetworkModule): the bill QR validation API, on the "bill-validation" kind of
      // the MPM routing spec (BillValidationRouting's spec has no category, which a routing spec must have).
      this.billValidationApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> app.validator.ApiRoutingModule.INSTANCE.createApiRoute(com.pririnor.payapp.feature.pay.ui.mpm.validator.di.MpmApiRouteSpecModule.INSTANCE.provideMpmValidationApiRoutingSpec(), routingRuleProvider.get()));
      this.mpmValidationRepositoryImplProvider = com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepositoryImplFactory.create(com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRemoteDataSourceFactory.create(DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.lens.core.validator.repository.MpmBillValidationApi>) () -> app.validator.ValidatorNetworkModule.INSTANCE.provideValidationApi(singletonCImpl.retrofitBuilderProvider.get().baseUrl(billValidationApiRouterProvider.get().buildUrl("mpm", "bill-validation")).build()))));
    }

    @Override
    public com.pririnor.payapp.feature.lens.core.crawler.CrawlRepositoryImpl crawlRepository() {
      return crawlRepositoryImplProvider.get();
    }

    @Override
    public apiroute2.ApiRouter getApiRouter2() {
      return billValidationApiRouterProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepositoryImpl getValidationRepository() {
      return mpmValidationRepositoryImplProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.webview.data.WebViewResourceRepositoryImpl webViewResources() {
      return webViewResourceRepositoryImplProvider.get();
    }

    @Override
    public apiroute2.ApiRouter getApiRouter() {
      return apiRoutingQualifierApiRouterProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl getJalsaNoRepositoryImpl() {
      return jalsaNoRepositoryImplProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.noti.data.NaverNotiRepositoryImpl getRepository() {
      return naverNotiRepositoryImplProvider.get();
    }

    @Override
    public notice.di.NoticeUseCase getNoticeUseCase() {
      return noticeUseCaseProvider.get();
    }

    @Override
    public repository.BannerRepository getBannerRepository() {
      return bannerRepositoryProvider.get();
    }

    @Override
    public apiroute2.ApiRouter provideConfig() {
      return runtimeScopeMarkerApiRouterProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.app.engage.data.EngageRepositoryImpl getEngageRepository() {
      return engageRepositoryImplProvider.get();
    }

    @Override
    public com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRepositoryImpl notificationRepository() {
      return notificationRepositoryImplProvider.get();
    }

    @Override
    public apiroute2.ApiRouter getRouting() {
      return apiRouteMarkerApiRouterProvider.get();
    }

    @Override
    public apiroute2.ApiRouter routes() {
      return apiRoutingApiRouterProvider.get();
    }

    @Override
    public apiroute2.ApiRouter getSchemeSpec() {
      return schemeEntryPointApiRouterProvider.get();
    }

    @Override
    public apiroute2.ApiRouter getDataSource() {
      return apiRouterQualifierApiRouterProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.realestate.core.data.RealEstateRepositoryImpl getRealEstateRepository() {
      return realEstateRepositoryImplProvider.get();
    }

    @Override
    public com.pririnor.payapp.feature.wallet.core.data.WalletRepositoryImpl getWalletRepository() {
      return walletRepositoryImplProvider.get();
    }

    @Override
    public com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxDataSource getFxRateService() {
      return defaultDispatcherNowBriefFxDataSourceProvider.get();
    }
  }
}
