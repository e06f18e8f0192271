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

  public static final class SingletonCImpl implements MainApplicationInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      com.pririnor.payapp.common.app.nav.feature.NavFinishTask.NavFinishTaskInjector,
      com.pririnor.payapp.core.log.LoggerInitializer.Injector,
      com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer.Injector,
      com.pririnor.payapp.common.analytics.AnalyticsInitializer.AnalyticsInitializerEntryPoint,
      com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer.InjectionEntryPoint,
      com.pririnor.payapp.core.storage.StorageInitializer.StorageEntryPoint,
      com.pririnor.payapp.data.DataLayerAuthenticatorInitializer.DataLayerAuthenticatorInjector,
      com.pririnor.payapp.thirdparty.admob.AdMobInitializer.AdMobInitializerInjector,
      com.pririnor.payapp.welritec.payments.WelriTecPaymentsInitializer.WelriTecInjector {
    public final SingletonCImpl singletonCImpl = this;

    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<Application> applicationProvider;

    public dagger.internal.Provider<coroutine.AppCoroutineScope> appCoroutineScopeProvider;
    public dagger.internal.Provider<app.di.factory.AppDispatcherProvider> appDispatcherProviderProvider;
    public dagger.internal.Provider<app.di.factory.DispatcherProvider> dispatcherProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator> nLoginAuthenticatorProvider;
    public dagger.internal.Provider<app.payauth.PayAuthManager> payAuthManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.LogoutMonitor> logoutMonitorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.AuthSession> authSessionProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.nav.feature.FeatureNavigator> featureNavigatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.appstate.AppStateProvider> appStateProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore> appConfigStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpLoggingController> httpLoggingControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.network.interceptor.HttpBodyLogger> httpBodyLoggerProvider;
    public dagger.internal.Provider<app.devsettings.DevSettingProvider> devSettingProviderProvider;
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
    public dagger.internal.Provider<com.pririnor.payapp.core.secure.SymmetricCipherSuit> symmetricCipherSuitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.wear.DeviceRegistrationStore> deviceRegistrationStoreProvider;
    public dagger.internal.Provider<com.pririnor.welritec.core.retrofit.HeaderInterceptor> headerInterceptorProvider;
    public dagger.internal.Provider<com.pririnor.welritec.core.retrofit.AuthorizationInterceptor> authorizationInterceptorProvider;
    public dagger.internal.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    public dagger.internal.Provider<okhttp3.OkHttpClient.Builder> builder2Provider;
    public dagger.internal.Provider<retrofit2.Retrofit.Builder> builder3Provider;
    public dagger.internal.Provider<retrofit2.Retrofit> retrofitProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoApi> jalsaNoApiProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource> jalsaNoRemoteDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoDataSource> jalsaNoDataSourceProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl> jalsaNoRepositoryImplProvider;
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
    public dagger.internal.Provider<com.pririnor.payapp.common.preferences.CommonPreferencesRepository> commonPreferencesRepositoryProvider;
    public dagger.internal.Provider<app.di.providers.PayAppCountryRetriever> payAppCountryRetrieverProvider;
    public dagger.internal.Provider<app.di.providers.PayAppCountryMediator> payAppCountryMediatorProvider;
    public dagger.internal.Provider<app.info.AppInfoImpl> appInfoImplProvider;
    public dagger.internal.Provider<app.info.AppInfo2> appInfo2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.GfpBannerInitializer> gfpBannerInitializerProvider;
    public dagger.internal.Provider<transport.TransportEnvironmentResolver> transportEnvironmentResolverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider> deviceInfoProviderProvider;
    public dagger.internal.Provider<app.http3.NNBCookieStore> nNBCookieStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.auth.AuthInfo> authInfoProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider> authSessionInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.ui.transport.WelriTecInitializer> welriTecInitializerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.pelralin.PelraLinAppInfo> pelraLinAppInfoProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender> pelraLinEventSenderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.preferences.LauncherIconManager> launcherIconManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.NowBriefAppSearchManager> nowBriefAppSearchManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository> nowBriefRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository> fxRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade> nowBriefWatchlistFacadeProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManager> nowBriefSyncManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserver> nowBriefLifecycleObserverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AppChecker> appCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker> antivirusCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler> appsFlyerHandlerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseKeyStore> databaseKeyStoreProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProviderImpl> databaseProviderImplProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.storage.database.DatabaseProvider> databaseProviderProvider;
    public dagger.internal.Provider<jalsano.JalsaNoRepository2> jalsaNoRepository2Provider;
    public dagger.internal.Provider<app.payauth.PayUserStatusFetcher> payUserStatusFetcherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.data.DataLayerAuthenticator> dataLayerAuthenticatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.admob.AdMobManager> adMobManagerProvider;
    public dagger.internal.Provider<apiroute2.ApiRouterFacade> apiRouterFacadeProvider;
    public dagger.internal.Provider<apiroute2.ApiRoutingSpec> apiRoutingSpecProvider;
    public dagger.internal.Provider<app.apiroute.ApiPhaseResolver> apiPhaseResolverProvider;
    public dagger.internal.Provider<app.http3.WebStorageProvider> webStorageProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.permission.PermissionGranter> permissionGranterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.location.LocationRetriever> locationRetrieverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.location.PayAppWelriTecCountryProvider> payAppWelriTecCountryProviderProvider;
    public dagger.internal.Provider<rationale.PhonePermissionRationaleSkipManager> phonePermissionRationaleSkipManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.SceneRouter> sceneRouterProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.secure.CaptureBlockerHost> captureBlockerHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost> screenFullBrightnessHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.thirdparty.mss.MssChecker> mssCheckerProvider;
    public dagger.internal.Provider<vaccine.store.VaccineRepository> vaccineRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase> getLocalOverseasConfigurationsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator> paymentAccountCoordinatorProvider;
    public dagger.internal.Provider<app.state.ReadyStateHolder> readyStateHolderProvider;
    public dagger.internal.Provider<app.auth.NoopKeypadAuthenticator> noopKeypadAuthenticatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.core.di.PayAuthState> payAuthStateProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.policy.AgePolicyResolver> agePolicyResolverProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.event.UiReloadEventBus> uiReloadEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker> payAuthCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.AuthInfoProvider> authInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.SessionAuthInfo> sessionAuthInfoProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.jalsano.lock.AppLockChecker> appLockCheckerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.core.support.AppTerminator> appTerminatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.eventbus.PaymentEventBus> paymentEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.toast.StackableToastHost> stackableToastHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.CustomPushNotifier> customPushNotifierProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProvider> payFirebaseTokenProviderProvider;
    public dagger.internal.Provider<appinit.DefaultAppInitializer> defaultAppInitializerProvider;
    public dagger.internal.Provider<appinit.AppInitializer> appInitializerProvider;
    public dagger.internal.Provider<banner.BannerRepository> bannerRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.banner.gfd.GfdLoader> gfdLoaderProvider;
    public dagger.internal.Provider<app.webview.nav.WebViewNavigatorImpl> webViewNavigatorImplProvider;
    public dagger.internal.Provider<app.webview.nav.WebViewNavigator> webViewNavigatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.BannerHost> bannerHostProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.webview.banner.BannerClient> bannerClientProvider;
    public dagger.internal.Provider<pushinfo.PushInfoProvider> pushInfoProviderProvider;
    public dagger.internal.Provider<com.pririnor.payapp.firebase.fcm.PushTokenMediator> pushTokenMediatorProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.toast.StackableToastClient> stackableToastClientProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase> getRemoteOverseasConfigurationsUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresher> overseasConfigurationsRefresherProvider;
    public dagger.internal.Provider<app.preferences.TooltipViewController> tooltipViewControllerProvider;
    public dagger.internal.Provider<app.preferences.BottomTabTooltipPolicyController> bottomTabTooltipPolicyControllerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase> deleteDeniedImplicitlyAppNoticesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher> payAppCountryRefresherProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notice.AppNoticeEventBus> appNoticeEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.eventbus.WalletEventBus> walletEventBusProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2> walletDataSource2Provider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase> setWalletBalanceCardColorUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase> setWalletBalanceCardImageIdUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase> setWalletBalanceCardTemplateImageUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager> walletBalanceCardStyleManagerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCache> overseasConfigurationsCacheProvider;
    public dagger.internal.Provider<di.provider.DynamicThemeApplier> dynamicThemeApplierProvider;
    public dagger.internal.Provider<swipe.ViewPagerSwipeEnabler> viewPagerSwipeEnablerProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.data.EngageRepository> engageRepositoryProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCase> getTooltipPoliciesUseCaseProvider;
    public dagger.internal.Provider<com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCase> getUnreadNotiCountUseCaseProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModule) {
      initialize(applicationContextModule);
    }

    private void initialize(ApplicationContextModule applicationContextModule) {
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      this.appCoroutineScopeProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<coroutine.AppCoroutineScope>) () -> new coroutine.AppCoroutineScope());
      this.appDispatcherProviderProvider = dagger.internal.DoubleCheck.provider(app.di.factory.SingletonFactory.getInstance());
      this.dispatcherProviderProvider = (dagger.internal.Provider) appDispatcherProviderProvider;
      this.nLoginAuthenticatorProvider = com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticatorFactory.create(contextProvider, appCoroutineScopeProvider, dispatcherProviderProvider);
      this.payAuthManagerProvider = (dagger.internal.Provider) nLoginAuthenticatorProvider;
      this.logoutMonitorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.LogoutMonitorFactory.create());
      this.authSessionProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.auth.AuthSessionFactory.create(contextProvider, appCoroutineScopeProvider, payAuthManagerProvider, logoutMonitorProvider));
      this.featureNavigatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.nav.feature.FeatureNavigatorFactory.create(contextProvider, authSessionProvider, appCoroutineScopeProvider));
      this.appStateProviderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.appstate.AppStateFactory.create(contextProvider));
      this.appConfigStoreProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.common.appconfig.AppConfigStore>) () -> new com.pririnor.payapp.common.appconfig.AppConfigStore());
      this.httpLoggingControllerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.HttpLoggingControllerFactory.create());
      this.httpBodyLoggerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.network.interceptor.UserAgentInterceptorFactory.create());
      this.devSettingProviderProvider = dagger.internal.DoubleCheck.provider(app.devsettings.LoggingClientFactory.create(contextProvider, httpLoggingControllerProvider, httpBodyLoggerProvider));
      this.remoteConfigMediatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.config.RemoteConfigMediatorFactory.create(appCoroutineScopeProvider, appStateProviderProvider, appConfigStoreProvider, devSettingProviderProvider));
      this.builderProvider = (dagger.internal.Provider<app.component.PayAppComponent.Builder>) () -> new DataLayerCBuilder(singletonCImpl);
      this.dataLayerManagerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<datalayer.DataLayerManager>) () -> new datalayer.DataLayerManager(builderProvider));
      this.widgetRefreshableImplProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.widget.appwidget.WidgetRefreshableImplFactory.create(contextProvider, authSessionProvider, dataLayerManagerProvider, appCoroutineScopeProvider));
      this.remoteViewRefreshableProvider = (dagger.internal.Provider) widgetRefreshableImplProvider;
      this.deviceInfo2Provider = (dagger.internal.Provider<app.http3.DeviceInfo2>) () -> new app.http3.DeviceInfo2(contextProvider.get());
      this.wearApiImplProvider = com.pririnor.payapp.core.wear.data.WearApiImplFactory.create(contextProvider);
      this.wearClientProvider = (dagger.internal.Provider) wearApiImplProvider;
      this.wearAuthApiImplProvider = com.pririnor.payapp.core.wear.data.WearAuthApiImplFactory.create(wearClientProvider);
      this.wearAuthApiProvider = (dagger.internal.Provider) wearAuthApiImplProvider;
      this.symmetricCipherSuitProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.secure.SymmetricCipherSuitFactory.create(dispatcherProviderProvider));
      this.deviceRegistrationStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.wear.DeviceRegistrationStoreFactory.create(contextProvider));
      this.headerInterceptorProvider = app.payment.di.CoreRetrofitApiFactory.create();
      // no binding for com.pririnor.welritec.core.support.WelriTecApiPhase yet
      this.authorizationInterceptorProvider = app.payment.di.ApiPhaseClientFactory.create(welriTecApiPhaseProvider);
      // no binding for com.pririnor.welritec.core.retrofit.SdkHeaderInterceptor yet
      // no binding for com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor yet
      this.httpLoggingInterceptorProvider = app.payment.di.LoggingInterceptorFactory.create();
      this.builder2Provider = dagger.internal.DoubleCheck.provider(app.payment.di.OkHttpBuilderFactory.create(headerInterceptorProvider, authorizationInterceptorProvider, sdkHeaderInterceptorProvider, acceptLanguageInterceptorProvider, httpLoggingInterceptorProvider));
      // no binding for kotlinx.serialization.json.Json yet
      this.builder3Provider = app.payment.di.AltRetrofitBuilderFactory.create(builder2Provider, jsonProvider);
      this.retrofitProvider = app.crawler.di.RetrofitFactory.create(builder3Provider);
      this.jalsaNoApiProvider = com.pririnor.payapp.feature.jalsano.core.di.JalsaNoApiFactory.create(retrofitProvider);
      this.jalsaNoRemoteDataSourceProvider = com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRemoteDataSource_Factory.create(jalsaNoApiProvider);
      this.jalsaNoDataSourceProvider = (dagger.internal.Provider) jalsaNoRemoteDataSourceProvider;
      this.jalsaNoRepositoryImplProvider = com.pririnor.payapp.feature.jalsano.core.data.JalsaNoRepositoryImpl_Factory.create(jalsaNoDataSourceProvider);
      this.nativeAuthRepositoryProvider = (dagger.internal.Provider) jalsaNoRepositoryImplProvider;
      this.userDataStoreFactoryImplProvider = (dagger.internal.Provider<com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl>) () -> new com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl(contextProvider.get(), appCoroutineScopeProvider.get(), authSessionProvider.get());
      this.userStoreFactoryProvider = (dagger.internal.Provider) userDataStoreFactoryImplProvider;
      this.oneDeviceVerifiedStatusStorageProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorageFactory.create(appCoroutineScopeProvider, authSessionProvider, userStoreFactoryProvider, remoteViewRefreshableProvider));
      this.wearPayUserStatusCheckerProvider = com.pririnor.payapp.wear.WearPayUserStatusCheckerFactory.create(nativeAuthRepositoryProvider, oneDeviceVerifiedStatusStorageProvider);
      this.wearUserStatusStoreImplProvider = com.pririnor.payapp.wear.WearUserStatusStoreImplFactory.create(authSessionProvider, dispatcherProviderProvider, wearPayUserStatusCheckerProvider);
      this.wearUserStatusStoreProvider = (dagger.internal.Provider) wearUserStatusStoreImplProvider;
      this.wearAuthSynchronizerProvider = com.pririnor.payapp.wear.WearAuthSynchronizerFactory.create(contextProvider, appCoroutineScopeProvider, dispatcherProviderProvider, authSessionProvider, deviceInfo2Provider, wearAuthApiProvider, symmetricCipherSuitProvider, deviceRegistrationStoreProvider, wearUserStatusStoreProvider);
      this.alipayCountryProviderProvider = app.di.providers.ContextDevSettingFactory.create(contextProvider, devSettingProviderProvider);
      this.payAppCountryProviderProvider = (dagger.internal.Provider) alipayCountryProviderProvider;
      this.commonPreferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.preferences.CommonPreferencesRepositoryFactory.create(contextProvider, appCoroutineScopeProvider, authSessionProvider));
      this.payAppCountryRetrieverProvider = dagger.internal.DoubleCheck.provider(app.di.providers.PayAppCountryRetrieverFactory.create(payAppCountryProviderProvider, devSettingProviderProvider, commonPreferencesRepositoryProvider));
      this.payAppCountryMediatorProvider = dagger.internal.DoubleCheck.provider(app.di.providers.CountryInfoFactory.create(payAppCountryRetrieverProvider, commonPreferencesRepositoryProvider));
      this.appInfoImplProvider = (dagger.internal.Provider<app.info.AppInfoImpl>) () -> new app.info.AppInfoImpl();
      this.appInfo2Provider = (dagger.internal.Provider) appInfoImplProvider;
      this.gfpBannerInitializerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.webview.banner.BannerSettingsFactory.create(appInfo2Provider));
      this.transportEnvironmentResolverProvider = (dagger.internal.Provider<transport.TransportEnvironmentResolver>) () -> new transport.TransportEnvironmentResolver(appInfo2Provider.get());
      this.deviceInfoProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecAppInfoProviderFactory.create(deviceInfo2Provider, appInfo2Provider);
      this.nNBCookieStoreProvider = (dagger.internal.Provider<app.http3.NNBCookieStore>) () -> new app.http3.NNBCookieStore(contextProvider.get());
      this.authInfoProvider = (dagger.internal.Provider) nNBCookieStoreProvider;
      this.authSessionInfoProviderProvider = com.pririnor.payapp.feature.webview.base.ui.WelriTecAuthInfoProviderFactory.create(authSessionProvider, authInfoProvider);
      this.welriTecInitializerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.ui.transport.TransportWebControllerFactory.create(deviceInfoProviderProvider, authSessionInfoProviderProvider));
      // no binding for trackerinfo.NTrackerAppInfoProviderImpl yet
      this.pelraLinAppInfoProvider = (dagger.internal.Provider) nTrackerAppInfoProviderImplProvider;
      this.pelraLinEventSenderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSenderFactory.create(contextProvider, appCoroutineScopeProvider, authSessionProvider, authInfoProvider, dataLayerManagerProvider, pelraLinAppInfoProvider, devSettingProviderProvider));
      this.launcherIconManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.preferences.LauncherIconManagerFactory.create(contextProvider));
      this.nowBriefAppSearchManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.NowBriefAppSearchManagerFactory.create(contextProvider));
      this.nowBriefRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepositoryFactory.create(nowBriefAppSearchManagerProvider));
      this.fxRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxSubcomponentFactory.create(dataLayerManagerProvider));
      this.nowBriefWatchlistFacadeProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistStoreFactory.create(dataLayerManagerProvider));
      this.nowBriefSyncManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManagerFactory.create(contextProvider, authSessionProvider, nowBriefRepositoryProvider, fxRepositoryProvider, nowBriefWatchlistFacadeProvider));
      this.nowBriefLifecycleObserverProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserverFactory.create(nowBriefSyncManagerProvider, authSessionProvider, nowBriefRepositoryProvider, appCoroutineScopeProvider));
      // no binding for app.logging2.LogInitializer yet
      this.appCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusEngineFactory.create(contextProvider));
      this.antivirusCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusCheckerFactory.create(contextProvider, appCoroutineScopeProvider, appCheckerProvider, dispatcherProviderProvider));
      this.appsFlyerHandlerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandlerFactory.create(contextProvider));
      this.databaseKeyStoreProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.core.storage.database.DatabaseKeyStoreFactory.create(contextProvider));
      this.databaseProviderImplProvider = com.pririnor.payapp.core.storage.database.DatabaseProviderImplFactory.create(contextProvider, symmetricCipherSuitProvider, databaseKeyStoreProvider);
      this.databaseProviderProvider = (dagger.internal.Provider) databaseProviderImplProvider;
      this.jalsaNoRepository2Provider = com.pririnor.payapp.feature.jalsano.core.di.JalsaNoUseCaseFactory.create(dataLayerManagerProvider);
      this.payUserStatusFetcherProvider = (dagger.internal.Provider) jalsaNoRepository2Provider;
      this.dataLayerAuthenticatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.data.DataLayerAuthenticator_Factory.create(appCoroutineScopeProvider, authSessionProvider, payUserStatusFetcherProvider, dataLayerManagerProvider));
      this.adMobManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.admob.AdMobManagerFactory.create(contextProvider, appCoroutineScopeProvider, dispatcherProviderProvider));
      this.apiRouterFacadeProvider = app.routing.di.FriendsLocalFactory.create(dataLayerManagerProvider);
      this.apiRoutingSpecProvider = dagger.internal.DoubleCheck.provider(app.coupon.di.CouponSpecFactory.create());
      this.apiPhaseResolverProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.apiroute.ApiPhaseResolver>) () -> new app.apiroute.ApiPhaseResolver(apiRouterFacadeProvider.get(), apiRoutingSpecProvider.get()));
      this.webStorageProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.http3.WebStorageProvider>) () -> new app.http3.WebStorageProvider(apiPhaseResolverProvider.get()));
      // no binding for app.telephony.sim.SimSubscriptionProvider yet
      this.permissionGranterProvider = com.pririnor.payapp.common.permission.PermissionGranterFactory.create();
      this.locationRetrieverProvider = com.pririnor.payapp.common.app.location.LocationRetrieverFactory.create(contextProvider, permissionGranterProvider);
      this.payAppWelriTecCountryProviderProvider = com.pririnor.payapp.common.app.location.PayAppWelriTecCountryProviderFactory.create(locationRetrieverProvider, payAppCountryMediatorProvider);
      this.phonePermissionRationaleSkipManagerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<rationale.PhonePermissionRationaleSkipManager>) () -> new rationale.PhonePermissionRationaleSkipManager(contextProvider.get()));
      this.sceneRouterProvider = com.pririnor.payapp.SceneRouterFactory.create(contextProvider, appCoroutineScopeProvider, appConfigStoreProvider, authSessionProvider, dataLayerManagerProvider, phonePermissionRationaleSkipManagerProvider);
      this.captureBlockerHostProvider = com.pririnor.payapp.common.secure.CaptureBlockerHostFactory.create();
      this.screenFullBrightnessHostProvider = com.pririnor.payapp.common.brightness.ScreenFullBrightnessHostFactory.create();
      this.mssCheckerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.thirdparty.mss.MssCheckerFactory.create(contextProvider, appCoroutineScopeProvider, appStateProviderProvider, dispatcherProviderProvider, antivirusCheckerProvider));
      this.vaccineRepositoryProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<vaccine.store.VaccineRepository>) () -> new vaccine.store.VaccineRepository(contextProvider.get()));
      this.paymentPreferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepositoryFactory.create(contextProvider, authSessionProvider, commonPreferencesRepositoryProvider, appCoroutineScopeProvider));
      // no binding for com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource yet
      this.getLocalOverseasConfigurationsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase(dispatcherProviderProvider.get(), paymentRemoteDataSourceProvider.get());
      this.paymentInMemoryRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepositoryFactory.create(appCoroutineScopeProvider, authSessionProvider, paymentPreferencesRepositoryProvider, remoteViewRefreshableProvider, dispatcherProviderProvider, payAppCountryMediatorProvider, getLocalOverseasConfigurationsUseCaseProvider));
      this.paymentAccountCoordinatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.pay.core.support.PaymentRepositoryFactory.create(paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider));
      this.readyStateHolderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.state.ReadyStateHolder>) () -> new app.state.ReadyStateHolder());
      this.noopKeypadAuthenticatorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<app.auth.NoopKeypadAuthenticator>) () -> new app.auth.NoopKeypadAuthenticator());
      this.payAuthStateProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.jalsano.core.di.PayAuthStateFactory.create());
      this.appCommonPreferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepositoryFactory.create(contextProvider, devSettingProviderProvider, appCoroutineScopeProvider, authSessionProvider));
      this.agePolicyResolverProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.policy.AgePolicyResolverFactory.create(contextProvider, authSessionProvider, appCommonPreferenceRepositoryProvider, devSettingProviderProvider, launcherIconManagerProvider));
      this.uiReloadEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.event.UiReloadEventBusFactory.create(appCoroutineScopeProvider));
      this.payAuthCheckerProvider = com.pririnor.payapp.feature.jalsano.lock.PayAuthCheckerFactory.create(contextProvider, nativeAuthRepositoryProvider, payAuthStateProvider, authSessionProvider, agePolicyResolverProvider, uiReloadEventBusProvider);
      // no binding for welritec.AppInfoSource yet
      // no binding for authapi.NativeAuthApi yet
      this.authInfoProviderProvider = com.pririnor.payapp.feature.jalsano.lock.WelriTecAppInfoProviderFactory.create(appInfoSourceProvider, nativeAuthApiProvider);
      this.sessionAuthInfoProvider = com.pririnor.payapp.feature.jalsano.lock.WelriTecAuthInfoProviderFactory.create(authSessionProvider, authInfoProvider);
      this.appLockCheckerProvider = com.pririnor.payapp.feature.jalsano.lock.AppLockCheckerFactory.create(contextProvider, nativeAuthRepositoryProvider, payAuthStateProvider, authSessionProvider, authInfoProviderProvider, sessionAuthInfoProvider, apiPhaseResolverProvider, webStorageProviderProvider, noopKeypadAuthenticatorProvider);
      this.appTerminatorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<com.pririnor.payapp.core.support.AppTerminator>) () -> new com.pririnor.payapp.core.support.AppTerminator());
      // no binding for vaccine.store.DialogLauncher yet
      this.paymentEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.eventbus.PaymentEventBusFactory.create());
      // no binding for com.pririnor.payapp.feature.lens.ui.UiElementManagerBase yet
      this.stackableToastHostProvider = com.pririnor.payapp.common.app.toast.StackableToastHostFactory.create();
      this.customPushNotifierProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.FcmObjectFactory.create());
      this.payFirebaseTokenProviderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProviderFactory.create(appCoroutineScopeProvider));
      // no binding for dashboard.DashboardWebPageRouter yet
      this.defaultAppInitializerProvider = (dagger.internal.Provider<appinit.DefaultAppInitializer>) () -> new appinit.DefaultAppInitializer();
      this.appInitializerProvider = (dagger.internal.Provider) defaultAppInitializerProvider;
      this.bannerRepositoryProvider = gfd.BannerRepositoryFactory.create(dataLayerManagerProvider);
      this.gfdLoaderProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.banner.gfd.GfdLoaderFactory.create(bannerRepositoryProvider));
      this.webViewNavigatorImplProvider = (dagger.internal.Provider<app.webview.nav.WebViewNavigatorImpl>) () -> new app.webview.nav.WebViewNavigatorImpl();
      this.webViewNavigatorProvider = (dagger.internal.Provider) webViewNavigatorImplProvider;
      this.bannerHostProvider = com.pririnor.payapp.feature.webview.banner.BannerHostFactory.create(gfdLoaderProvider, webViewNavigatorProvider, authSessionProvider, appConfigStoreProvider, readyStateHolderProvider, agePolicyResolverProvider);
      this.bannerClientProvider = com.pririnor.payapp.feature.webview.banner.BannerStateFactory.create(appCommonPreferenceRepositoryProvider, agePolicyResolverProvider);
      // no binding for noti.NotiRepository yet
      // no binding for app.noti.di.NotiKeyProvider yet
      this.pushInfoProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<pushinfo.PushInfoProvider>) () -> new pushinfo.PushInfoProvider(contextProvider.get()));
      this.pushTokenMediatorProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.firebase.fcm.PushTokenMediatorFactory.create(contextProvider, appCoroutineScopeProvider, payFirebaseTokenProviderProvider, authSessionProvider, notiRepositoryProvider, notiKeyProviderProvider, pushInfoProviderProvider, logoutMonitorProvider, deviceInfo2Provider));
      this.stackableToastClientProvider = com.pririnor.payapp.common.app.toast.StackableToastClientFactory.create();
      this.getRemoteOverseasConfigurationsUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase>) () -> new com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetRemoteOverseasConfigurationsUseCase(dispatcherProviderProvider.get(), paymentRemoteDataSourceProvider.get());
      this.overseasConfigurationsRefresherProvider = com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresherFactory.create(paymentInMemoryRepositoryProvider, getRemoteOverseasConfigurationsUseCaseProvider, getLocalOverseasConfigurationsUseCaseProvider);
      this.tooltipViewControllerProvider = app.preferences.DefaultInstanceFactory.create();
      this.bottomTabTooltipPolicyControllerProvider = dagger.internal.DoubleCheck.provider(app.preferences.PreferencesStoreFactory.create(tooltipViewControllerProvider, commonPreferencesRepositoryProvider, contextProvider));
      // no binding for notice.di.AppNoticeRepository yet
      this.deleteDeniedImplicitlyAppNoticesUseCaseProvider = com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCaseFactory.create(dispatcherProviderProvider, appNoticeRepositoryProvider);
      this.payAppCountryRefresherProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresherFactory.create(payAppCountryMediatorProvider, appCommonPreferenceRepositoryProvider, deleteDeniedImplicitlyAppNoticesUseCaseProvider, dispatcherProviderProvider));
      this.appNoticeEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.app.notice.AppNoticeEventBusFactory.create());
      this.walletEventBusProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.eventbus.WalletEventBusFactory.create());
      this.walletDataSource2Provider = app.wallet.di.WalletRepositoryFactory.create(dataLayerManagerProvider);
      this.setWalletBalanceCardColorUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase(dispatcherProviderProvider.get(), walletDataSource2Provider.get());
      this.setWalletBalanceCardImageIdUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase(dispatcherProviderProvider.get(), walletDataSource2Provider.get());
      this.setWalletBalanceCardTemplateImageUseCaseProvider = (dagger.internal.Provider<com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase>) () -> new com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase(dispatcherProviderProvider.get(), walletDataSource2Provider.get());
      this.walletBalanceCardStyleManagerProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManagerFactory.create(setWalletBalanceCardColorUseCaseProvider, setWalletBalanceCardImageIdUseCaseProvider, setWalletBalanceCardTemplateImageUseCaseProvider));
      this.overseasConfigurationsCacheProvider = dagger.internal.DoubleCheck.provider(com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCacheFactory.create());
      // no binding for rationale.MstDataProvider yet
      this.dynamicThemeApplierProvider = (dagger.internal.Provider<di.provider.DynamicThemeApplier>) () -> new di.provider.DynamicThemeApplier(contextProvider.get());
      this.viewPagerSwipeEnablerProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<swipe.ViewPagerSwipeEnabler>) () -> new swipe.ViewPagerSwipeEnabler());
      // no binding for com.pririnor.payapp.core.apiroute.ApiRouterAccessor yet
      this.engageRepositoryProvider = app.engage.di.EngageDataFactory.create(dataLayerManagerProvider);
      this.getTooltipPoliciesUseCaseProvider = com.pririnor.payapp.common.app.engage.tooltip.usecase.GetTooltipPoliciesUseCaseFactory.create(dispatcherProviderProvider, engageRepositoryProvider);
      // no binding for com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository yet
      this.getUnreadNotiCountUseCaseProvider = com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCaseFactory.create(dispatcherProviderProvider, notificationRepositoryProvider);
    }

    @Override
    public void injectMembers(MainApplication instance) {
      com.pririnor.payapp.MainApplicationMembersInjector.create(appCoroutineScopeProvider, authSessionProvider, featureNavigatorProvider, remoteConfigMediatorProvider, remoteViewRefreshableProvider, wearAuthSynchronizerProvider, payAppCountryMediatorProvider, gfpBannerInitializerProvider, transportEnvironmentResolverProvider, welriTecInitializerProvider, pelraLinEventSenderProvider, launcherIconManagerProvider, nowBriefSyncManagerProvider, nowBriefLifecycleObserverProvider).injectMembers(instance);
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
    public void inject(com.pririnor.payapp.core.log.LoggerInitializer instance) {
      instance.appContext = contextProvider.get();
      instance.timberInitializer = logInitializerProvider.get();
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
    public void inject(com.pririnor.payapp.data.DataLayerAuthenticatorInitializer instance) {
      instance.dataLayerAuthenticator = dataLayerAuthenticatorProvider.get();
    }

    @Override
    public void inject(com.pririnor.payapp.thirdparty.admob.AdMobInitializer instance) {
      instance.adMobManager = adMobManagerProvider.get();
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
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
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
      DefaultViewModelFactories.ActivityEntryPoint,
      com.pririnor.payapp.MainActivityInjector {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public dagger.internal.Provider<Activity> activityProvider;


    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityProvider = InstanceFactory.create(activity);

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(com.pririnor.payapp.MainActivity instance) {
      com.pririnor.payapp.MainActivityMembersInjector.create(singletonCImpl.authSessionProvider, singletonCImpl.sceneRouterProvider, singletonCImpl.captureBlockerHostProvider, singletonCImpl.screenFullBrightnessHostProvider, singletonCImpl.mssCheckerProvider, singletonCImpl.antivirusCheckerProvider, singletonCImpl.vaccineRepositoryProvider, singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.paymentPreferencesRepositoryProvider, singletonCImpl.paymentAccountCoordinatorProvider, singletonCImpl.commonPreferencesRepositoryProvider, singletonCImpl.appConfigStoreProvider, singletonCImpl.readyStateHolderProvider, singletonCImpl.deviceInfoProviderProvider, singletonCImpl.authSessionInfoProviderProvider, singletonCImpl.apiPhaseResolverProvider, singletonCImpl.webStorageProviderProvider, singletonCImpl.appInfo2Provider, singletonCImpl.noopKeypadAuthenticatorProvider, singletonCImpl.payAuthCheckerProvider, singletonCImpl.payAuthStateProvider, singletonCImpl.appLockCheckerProvider, singletonCImpl.oneDeviceVerifiedStatusStorageProvider, singletonCImpl.wearUserStatusStoreProvider, singletonCImpl.appTerminatorProvider, singletonCImpl.dispatcherProviderProvider, singletonCImpl.dataLayerManagerProvider, singletonCImpl.dialogLauncherProvider, singletonCImpl.paymentEventBusProvider, singletonCImpl.uiElementManagerBaseProvider, singletonCImpl.stackableToastHostProvider, singletonCImpl.logoutMonitorProvider, singletonCImpl.customPushNotifierProvider, singletonCImpl.featureNavigatorProvider, singletonCImpl.agePolicyResolverProvider, singletonCImpl.payAppCountryMediatorProvider).injectMembers(instance);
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
      com.pririnor.payapp.MainFragmentInjector,
      com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleComponent,
      com.pririnor.payapp.notice.SystemNoticeComponent,
      com.pririnor.payapp.feature.asset.ui.MyAssetFragment_GeneratedInjector,
      com.pririnor.payapp.feature.benefit.ui.BenefitFragment_GeneratedInjector,
      com.pririnor.payapp.WalletFragment_GeneratedInjector,
      com.pririnor.payapp.feature.stock.ui.StockFragmentSubcomponent,
      com.pririnor.payapp.feature.realestate.ui.RealEstateFragmentComponent,
      com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment_GeneratedInjector,
      com.pririnor.payapp.common.app.policy.PolicyDialogInjector {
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(com.pririnor.payapp.MainFragment instance) {
      com.pririnor.payapp.MainFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider, singletonCImpl.payFirebaseTokenProviderProvider, singletonCImpl.featureNavigatorProvider, singletonCImpl.readyStateHolderProvider, singletonCImpl.dashboardWebPageRouterProvider, singletonCImpl.mssCheckerProvider, singletonCImpl.antivirusCheckerProvider, singletonCImpl.appInitializerProvider, singletonCImpl.stackableToastHostProvider, singletonCImpl.bannerHostProvider, singletonCImpl.bannerClientProvider, singletonCImpl.webViewNavigatorProvider, singletonCImpl.dialogLauncherProvider, singletonCImpl.devSettingProviderProvider, singletonCImpl.appCommonPreferenceRepositoryProvider, singletonCImpl.pushTokenMediatorProvider, singletonCImpl.paymentInMemoryRepositoryProvider, singletonCImpl.stackableToastClientProvider, singletonCImpl.overseasConfigurationsRefresherProvider, singletonCImpl.appCoroutineScopeProvider, singletonCImpl.bottomTabTooltipPolicyControllerProvider, singletonCImpl.appStateProviderProvider, singletonCImpl.appConfigStoreProvider, singletonCImpl.commonPreferencesRepositoryProvider, singletonCImpl.payAppCountryRefresherProvider, singletonCImpl.authSessionProvider, singletonCImpl.appsFlyerHandlerProvider, singletonCImpl.paymentEventBusProvider, singletonCImpl.appNoticeEventBusProvider, singletonCImpl.customPushNotifierProvider, singletonCImpl.agePolicyResolverProvider, singletonCImpl.walletEventBusProvider, singletonCImpl.logoutMonitorProvider, singletonCImpl.walletBalanceCardStyleManagerProvider, singletonCImpl.launcherIconManagerProvider, singletonCImpl.overseasConfigurationsCacheProvider, singletonCImpl.payAppCountryMediatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragment instance) {
      com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragmentMembersInjector.create(singletonCImpl.permissionGranterProvider, singletonCImpl.mstDataProviderProvider).injectMembers(instance);
    }

    @Override
    public void injectFragment(com.pririnor.payapp.notice.SystemNoticeFragment instance) {
      com.pririnor.payapp.notice.SystemNoticeFragmentMembersInjector.create(singletonCImpl.appConfigStoreProvider, singletonCImpl.devSettingProviderProvider).injectMembers(instance);
    }

    @Override
    public void injectMyAssetFragment(com.pririnor.payapp.feature.asset.ui.MyAssetFragment instance) {
    }

    @Override
    public void injectBenefitFragment(com.pririnor.payapp.feature.benefit.ui.BenefitFragment instance) {
    }

    @Override
    public void inject(com.pririnor.payapp.WalletFragment instance) {
      instance.dynamicThemeApplier = singletonCImpl.dynamicThemeApplierProvider.get();
      instance.viewPagerSwipeEnabler = singletonCImpl.viewPagerSwipeEnablerProvider.get();
      instance.apiRoute = singletonCImpl.apiRouterAccessorProvider.get();
      instance.paymentFeatureRouter = singletonCImpl.readyStateHolderProvider.get();
      instance.appCommonPreferenceRepository = singletonCImpl.appCommonPreferenceRepositoryProvider.get();
      instance.paymentEventBus = singletonCImpl.paymentEventBusProvider.get();
      instance.stackableToastClient = singletonCImpl.stackableToastClientProvider.get();
    }

    @Override
    public void injectStockFragment(com.pririnor.payapp.feature.stock.ui.StockFragment instance) {
    }

    @Override
    public void injectRealEstateFragment(com.pririnor.payapp.feature.realestate.ui.RealEstateFragment instance) {
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment instance) {
      com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment_MembersInjector.create(singletonCImpl.appConfigStoreProvider, singletonCImpl.authInfoProvider, singletonCImpl.webViewNavigatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment instance) {
      com.pririnor.payapp.common.app.policy.AdultCongratulationDialogMembersInjector.create(singletonCImpl.agePolicyResolverProvider, singletonCImpl.launcherIconManagerProvider, singletonCImpl.webViewNavigatorProvider).injectMembers(instance);
    }
  }

  /**
   * The view models Hilt may build, keyed by class.
   */
  static Map<Class<?>, Boolean> viewModelKeys() {
    Map<Class<?>, Boolean> keys = new HashMap<>();
    keys.put(com.pririnor.payapp.MainViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, Boolean.TRUE);
    keys.put(com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel.class, Boolean.TRUE);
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

  public static final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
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
      map.put(com.pririnor.payapp.MainViewModel.class, (javax.inject.Provider) com.pririnor.payapp.MainViewModelFactory.create(singletonCImpl.getTooltipPoliciesUseCaseProvider, singletonCImpl.bottomTabTooltipPolicyControllerProvider));
      map.put(com.pririnor.payapp.common.app.toast.StackableToastViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.toast.StackableToastViewModelFactory.create(singletonCImpl.dispatcherProviderProvider));
      map.put(com.pririnor.payapp.common.secure.CaptureBlockerViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.secure.CaptureBlockerViewModelFactory.create(singletonCImpl.devSettingProviderProvider));
      map.put(com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModelFactory.create(singletonCImpl.commonPreferencesRepositoryProvider));
      map.put(com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel.class, (javax.inject.Provider) com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModelFactory.create(singletonCImpl.contextProvider, singletonCImpl.getUnreadNotiCountUseCaseProvider));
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
  public static final class DataLayerCImpl implements app.component.PayAppComponent {
    public final SingletonCImpl singletonCImpl;

    DataLayerCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
