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

  public static final class SingletonCImpl implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      com.pririnor.payapp.common.app.nav.feature.NavFinishTask.NavFinishTaskInjector,
      com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer.Injector,
      com.pririnor.payapp.common.analytics.AnalyticsInitializer.AnalyticsInitializerEntryPoint,
      com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer.InjectionEntryPoint,
      com.pririnor.payapp.core.storage.StorageInitializer.StorageEntryPoint,
      com.pririnor.payapp.data.DataLayerAuthenticatorInitializer.DataLayerAuthenticatorInjector,
      MainApplicationInjector, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.welritec.payments.WelriTecPaymentsInitializer.WelriTecInjector {
    public final SingletonCImpl singletonCImpl = this;

    // generated:fields:start (tools/gen_component.py)
    public dagger.internal.Provider<app.di.factory.AppDispatcherProvider> appDispatcherProviderProvider;
    public dagger.internal.Provider<app.di.factory.DispatcherProvider> dispatcherProviderProvider;
    public dagger.internal.Provider<android.content.Context> contextProvider;
    public dagger.internal.Provider<coroutine.AppCoroutineScope> appCoroutineScopeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator> nLoginAuthenticatorProvider;
    public dagger.internal.Provider<app.payauth.PayAuthManager> payAuthManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.SymmetricCipherSuit> symmetricCipherSuitProvider;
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
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRouterQualifierApiRouterFacadeProvider;
    public dagger.internal.Provider<app.stock.url.StockWebUrlProvider> stockWebUrlProviderProvider;
    public dagger.internal.Provider<common.AsyncProvider> asyncProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase> getThirdPartyAgreementUseCaseProvider;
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
      this.userDataStoreFactoryImplProvider = (dagger.internal.Provider<com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl>) () -> new com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl((android.content.Context) contextProvider.get(), (coroutine.AppCoroutineScope) appCoroutineScopeProvider.get(), (com.pririnor.payapp.core.auth.AuthSession) authSessionProvider.get());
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
      this.appTerminatorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.core.support.AppTerminator>) () -> new com.pririnor.payapp.core.support.AppTerminator());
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
      this.welriTecIdCardConfigProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecIdCardConfigProviderFactory.create((dagger.internal.Provider) devSettingProviderProvider);
      this.dynamicThemeApplierProvider = (dagger.internal.Provider<di.provider.DynamicThemeApplier>) () -> new di.provider.DynamicThemeApplier((android.content.Context) contextProvider.get());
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
      this.dashboardWebPageRouterProvider = dashboard.DashboardWebPageRouter_Factory.create((dagger.internal.Provider) apiRouteMarkerApiRouterFacadeProvider);
      this.bannerRepositoryProvider = (dagger.internal.Provider<repository.BannerRepository>) gfd.BannerRepositoryFactory.create((dagger.internal.Provider) dataLayerManagerProvider);
      this.gfdLoaderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.banner.gfd.GfdLoaderFactory.create((dagger.internal.Provider) bannerRepositoryProvider));
      this.bannerHostProvider = com.pririnor.payapp.feature.webview.banner.BannerHostFactory.create((dagger.internal.Provider) gfdLoaderProvider, (dagger.internal.Provider) webViewNavigatorProvider, (dagger.internal.Provider) authSessionProvider, (dagger.internal.Provider) appConfigStoreProvider, (dagger.internal.Provider) readyStateHolderProvider, (dagger.internal.Provider) agePolicyResolverProvider);
      this.notiRepositoryProvider = (dagger.internal.Provider<repository.NotiRepository>) () -> app.noti.di.NotiDataLayerModule.INSTANCE.provideNotiRepository(dataLayerManagerProvider.get());
      this.serviceCodeProviderProvider = com.pririnor.payapp.feature.noti.data.NotiLocalDataSourceFactory.create();
      this.notiKeyProviderProvider = (dagger.internal.Provider) serviceCodeProviderProvider;
      this.pushTokenMediatorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.PushTokenMediator>) () -> new com.pririnor.payapp.firebase.fcm.PushTokenMediator((android.content.Context) contextProvider.get(), (coroutine.AppCoroutineScope) appCoroutineScopeProvider.get(), (com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProvider) payFirebaseTokenProviderProvider.get(), (com.pririnor.payapp.core.auth.AuthSession) authSessionProvider.get(), (repository.NotiRepository) notiRepositoryProvider.get(), (app.noti.di.NotiKeyProvider) notiKeyProviderProvider.get(), (pushinfo.PushInfoProvider) pushInfoProviderProvider.get(), (com.pririnor.payapp.core.auth.LogoutMonitor) logoutMonitorProvider.get(), (app.http3.DeviceInfo2) deviceInfo2Provider.get()));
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
      this.apiRouterQualifierApiRouterFacadeProvider = (dagger.internal.Provider<apiroute2.ApiRouterFacade>) () -> realestate.di.RealEstateModule.INSTANCE.provideRealEstateDataSource(dataLayerManagerProvider.get());
      this.stockWebUrlProviderProvider = (dagger.internal.Provider<app.stock.url.StockWebUrlProvider>) () -> new app.stock.url.StockWebUrlProvider((apiroute2.ApiRouterFacade) apiRouterQualifierApiRouterFacadeProvider.get());
      this.asyncProviderProvider = (dagger.internal.Provider<common.AsyncProvider>) () -> ((DataLayerCImpl) dataLayerManagerProvider.get().getUserComponent()).memberRepositoryImplProvider.get();
      this.getThirdPartyAgreementUseCaseProvider = com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCaseFactory.create((dagger.internal.Provider) dispatcherProviderProvider, (dagger.internal.Provider) asyncProviderProvider);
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
      // generated:initialize:end
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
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
    public void inject(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer instance) {
      instance.antivirusChecker = antivirusCheckerProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.common.analytics.AnalyticsInitializer instance) {
      instance.appContext = contextProvider.get();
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
    public void inject(com.pririnor.payapp.data.DataLayerAuthenticatorInitializer initializer) {
      initializer.dataLayerAuthenticator = dataLayerAuthenticatorProvider.get();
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
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent,
      MainActivityInjector {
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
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
      DefaultViewModelFactories.FragmentEntryPoint,
      com.pririnor.payapp.notice.SystemNoticeComponent, dagger.hilt.internal.GeneratedComponent,
      com.pririnor.payapp.MainFragmentInjector, com.pririnor.payapp.WalletFragment_GeneratedInjector,
      com.pririnor.payapp.feature.asset.ui.MyAssetFragment_GeneratedInjector,
      com.pririnor.payapp.feature.benefit.ui.BenefitFragment_GeneratedInjector,
      com.pririnor.payapp.feature.stock.ui.StockFragmentSubcomponent,
      com.pririnor.payapp.feature.realestate.ui.RealEstateFragmentComponent , com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleComponent , com.pririnor.payapp.ComponentInjector , com.pririnor.payapp.feature.vaccine.ui.VaccineFragmentEntryPoint , com.pririnor.payapp.common.app.policy.PolicyDialogInjector , com.pririnor.payapp.feature.noti.NotiListFragmentComponent {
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
              singletonCImpl.apiRouterFacadeProvider,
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
    keys.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.remit.ui.RemitViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.remit.ui.FriendListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.notice.AppNoticeViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.webview.banner.BannerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.noti.NotiListViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.MainViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.WalletViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.asset.ui.AssetViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.benefit.ui.BenefitViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.stock.ui.StockViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel.class, Boolean.TRUE);
    return keys;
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
      map.put(com.pririnor.payapp.feature.remit.ui.RemitViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.remit.ui.RemitViewModel>) () -> new com.pririnor.payapp.feature.remit.ui.RemitViewModel(singletonCImpl.apiRouteMarkerApiRouterFacadeProvider.get()));
      map.put(com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel>) () -> new com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel(singletonCImpl.appCommonPreferenceRepositoryProvider.get(), singletonCImpl.agePolicyResolverProvider.get()));
      map.put(com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel>) com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel::new);
      map.put(com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel.class, (javax.inject.Provider) (javax.inject.Provider<com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel>) com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModel::new);
      map.put(com.pririnor.payapp.feature.remit.ui.FriendListViewModel.class, (javax.inject.Provider) com.pririnor.payapp.feature.remit.ui.FriendListViewModelFactory.create(singletonCImpl.apiRouterFacadeProvider,
              singletonCImpl.walletEventBusProvider));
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
  public static final class DataLayerCImpl implements app.component.PayAppComponent,
      com.pririnor.payapp.feature.jalsano.core.di.JalsaNoComponent, app.wallet.di.WalletComponent,
      app.noti.di.NotiComponent,
      app.notice.di.NoticeComponent,
      gfd.GfdComponent,
      app.apiroute.config.DataLayerComponent, realestate.di.RealEstateComponent,
      app.engage.di.EngageComponent, notification.NotificationComponent, apiroute.RoutingProvider,
      dagger.hilt.internal.GeneratedComponent {
    public final SingletonCImpl singletonCImpl;

    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.remote.WalletApi> walletApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource> walletRemoteDataSourceProvider;
    public dagger.internal.Provider<core.datalayer.di.WalletLocalDataSource> walletLocalDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.WalletRepositoryImpl> walletRepositoryImplProvider;

    public dagger.internal.Provider<apiroute2.RoutingRule> routingRuleProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> runtimeScopeMarkerApiRouterProvider;

    public dagger.internal.Provider<apiroute2.ApiRouter> apiRoutingQualifierApiRouterProvider;

    public dagger.internal.Provider<retrofit2.Retrofit> apiRoutingQualifierRetrofitProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoApi> jalsaNoApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource> jalsaNoRemoteDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoDataSource> jalsaNoDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl> jalsaNoRepositoryImplProvider;

    public dagger.internal.Provider<retrofit2.Retrofit> runtimeScopeMarkerRetrofitProvider;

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

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayApi> commonPayApiProvider;

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayDataSource> ioDispatcherCommonPayDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.core.pay.data.CommonPayDataSource> defaultDispatcherCommonPayDataSourceProvider;

    public dagger.internal.Provider<com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader> overseasConfigurationsDownloaderProvider;

    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayRemoteApi> payRemoteApiProvider;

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

    DataLayerCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // ApiRoutingModule without a developer override: the default rule on the app's phase.
      this.routingRuleProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.RoutingRule>) () -> new apiroute2.DefaultApiRoutingRule(singletonCImpl.appApiRoutingConfigProvider.get()));
      // app.apiroute.config.ApiRouterModule: the app's base routing spec on this component's rule.
      this.runtimeScopeMarkerApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> new apiroute2.ApiRouter(singletonCImpl.runtimeScopeMarkerApiRoutingSpecProvider.get(), routingRuleProvider.get()));
      this.apiRoutingQualifierApiRouterProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoClientFactory.create(singletonCImpl.apiRoutingQualifierApiRoutingSpecProvider, routingRuleProvider));
      this.apiRoutingQualifierRetrofitProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoRetrofitFactory.create(singletonCImpl.retrofitBuilderProvider, apiRoutingQualifierApiRouterProvider));
      this.jalsaNoApiProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.JalsaNoApiFactory.create(apiRoutingQualifierRetrofitProvider));
      this.jalsaNoRemoteDataSourceProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource_Factory.create(jalsaNoApiProvider));
      this.jalsaNoDataSourceProvider = (dagger.internal.Provider) jalsaNoRemoteDataSourceProvider;
      this.jalsaNoRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl_Factory.create(jalsaNoDataSourceProvider));
      // app.apiroute.config.RetrofitModule: the app's base Retrofit on the base router.
      this.runtimeScopeMarkerRetrofitProvider = DoubleCheck.provider((dagger.internal.Provider<retrofit2.Retrofit>) () -> app.apiroute.config.RetrofitModule.INSTANCE.provideRetrofit(singletonCImpl.retrofitBuilderProvider.get(), runtimeScopeMarkerApiRouterProvider.get()));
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
      this.apiRouteMarkerApiRouterProvider = DoubleCheck.provider((dagger.internal.Provider<apiroute2.ApiRouter>) () -> apiroute.RoutingSpecModule.INSTANCE.createRouting(apiroute.RemitRoutingSpec.INSTANCE.createRemitSpec(), routingRuleProvider.get()));
      // app.pay.di (PayApiModule, CommonPayModule) and the overseas pay repository on the base Retrofit.
      this.commonPayApiProvider = DoubleCheck.provider(app.pay.di.PayRepositoryFactory.create(runtimeScopeMarkerRetrofitProvider));
      this.ioDispatcherCommonPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.core.pay.data.CommonPayLocalDataSourceFactory.create(singletonCImpl.commonPayRawAssetReaderProvider));
      this.defaultDispatcherCommonPayDataSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.core.pay.data.CommonPayRemoteDataSourceFactory.create(commonPayApiProvider));
      this.overseasConfigurationsDownloaderProvider = DoubleCheck.provider(com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloaderFactory.create(ioDispatcherCommonPayDataSourceProvider, defaultDispatcherCommonPayDataSourceProvider, singletonCImpl.overseasConfigurationsCacheProvider, singletonCImpl.appCoroutineScopeProvider, singletonCImpl.dispatcherProviderProvider));
      this.payRemoteApiProvider = DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.data.PayRemoteApi>) () -> runtimeScopeMarkerRetrofitProvider.get().create(com.pririnor.payapp.feature.pay.core.data.PayRemoteApi.class));
      this.ioDispatcherPayDelegateSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.CurrencyCacheHolder_Factory.create(singletonCImpl.currencyNoticeManagerProvider));
      this.defaultDispatcherPayDelegateSourceProvider = (dagger.internal.Provider) DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayOverseasRemoteDataSource_Factory.create(payRemoteApiProvider, singletonCImpl.securityStatusProvider));
      this.payOverseasRepositoryImplProvider = DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.data.PayOverseasRepositoryImpl_Factory.create(singletonCImpl.authStateProvider, singletonCImpl.authSessionProvider, ioDispatcherPayDelegateSourceProvider, defaultDispatcherPayDelegateSourceProvider, ioDispatcherCommonPayDataSourceProvider, defaultDispatcherCommonPayDataSourceProvider, overseasConfigurationsDownloaderProvider));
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
  }
}
