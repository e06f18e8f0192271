/*
 * Fills the dependency fields of an existing MainActivity from thirty-six Dagger providers held by
 * one injector object. The injector is built through create or the constructor, which only store
 * the providers, so no dependency is resolved until injectMembers runs. injectMembers then calls
 * get on each provider in a fixed sequence and hands each result to a matching public static
 * setter that assigns exactly one field on the activity. The static setters are the only code here
 * that writes activity fields, so they can also be called on their own without building an
 * injector. Between injections the injector keeps nothing but its final provider references.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.common.secure.CaptureBlockerHost;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.auth.LogoutMonitor;
import com.pririnor.payapp.core.support.AppTerminator;
import com.pririnor.payapp.feature.lens.ui.MpmPaymentLauncher;
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState;
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;
import com.pririnor.payapp.firebase.fcm.CustomPushNotifier;
import com.pririnor.payapp.thirdparty.mss.MssChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;
import com.pririnor.payapp.wear.WearUserStatusStore;

import app.auth.NoopKeypadAuthenticator;
import app.apiroute.ApiPhaseResolver;
import app.di.factory.DispatcherProvider;
import app.di.providers.PayAppCountryMediator;
import app.http3.WebStorageProvider;
import app.info.AppInfo2;
import app.state.ReadyStateHolder;
import datalayer.DataLayerManager;
import vaccine.store.DialogLauncher;
import vaccine.store.VaccineRepository;

/**
 * Implements dagger.MembersInjector for MainActivity instead of constructing it, because the
 * activity object is created elsewhere and must already exist when injectMembers is called. The
 * class is final, and all its fields are final references fixed once at construction.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  /**
   * Each field holds a provider, not the dependency itself, so the lookup is deferred to injection
   * time. Whether get returns a fresh or a shared object depends on the scope of the binding,
   * which this class does not decide.
   */
  public final dagger.internal.Provider<AuthSession> authSession;

  /**
   * SceneRouter needs no import because it resolves from com.pririnor.payapp, the same package as
   * this class and MainActivity.
   */
  public final dagger.internal.Provider<SceneRouter> sceneRouter;

  public final dagger.internal.Provider<CaptureBlockerHost> captureBlockerHost;

  public final dagger.internal.Provider<ScreenFullBrightnessHost> screenFullBrightnessHost;

  public final dagger.internal.Provider<MssChecker> mssChecker;

  public final dagger.internal.Provider<AntivirusChecker> antivirusChecker;

  /**
   * The type is VaccineRepository. The name vaccineInfoProvider is what ties this provider to the
   * matching MainActivity field and to injectVaccineInfoProvider.
   */
  public final dagger.internal.Provider<VaccineRepository> vaccineInfoProvider;

  public final dagger.internal.Provider<PaymentInMemoryRepository> paymentInMemoryRepository;

  public final dagger.internal.Provider<PaymentPreferencesRepository> paymentPreferencesRepository;

  /**
   * When tracing this dependency, follow the name rather than the type. The name links this
   * provider to MainActivity.bankAccountCache and injectBankAccountCache, while the object
   * supplied is a PaymentAccountCoordinator.
   */
  public final dagger.internal.Provider<PaymentAccountCoordinator> bankAccountCache;

  public final dagger.internal.Provider<CommonPreferencesRepository> commonPreferencesRepository;

  public final dagger.internal.Provider<AppConfigStore> appConfigProvider;

  /**
   * Holds a ReadyStateHolder provider under the name appUiReadyProvider, so the wrapped object is
   * itself the value stored on the activity.
   */
  public final dagger.internal.Provider<ReadyStateHolder> appUiReadyProvider;

  public final dagger.internal.Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  public final dagger.internal.Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final dagger.internal.Provider<ApiPhaseResolver> welriTecApiPhaseProvider;

  public final dagger.internal.Provider<WebStorageProvider> payCookieProvider;

  public final dagger.internal.Provider<AppInfo2> coreAppConfig;

  public final dagger.internal.Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalytics;

  public final dagger.internal.Provider<PayAuthChecker> payAuthChecker;

  public final dagger.internal.Provider<PayAuthState> payAuthState;

  public final dagger.internal.Provider<AppLockChecker> appLockChecker;

  public final dagger.internal.Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorage;

  public final dagger.internal.Provider<WearUserStatusStore> userStatusStore;

  public final dagger.internal.Provider<AppTerminator> appTerminator;

  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<DataLayerManager> dataLayerManager;

  public final dagger.internal.Provider<DialogLauncher> vaccineLauncher;

  public final dagger.internal.Provider<PaymentEventBus> paymentEventBus;

  public final dagger.internal.Provider<MpmPaymentLauncher> welriTecMpmInitializer;

  public final dagger.internal.Provider<StackableToastHost> stackableToastHost;

  public final dagger.internal.Provider<LogoutMonitor> logoutMonitor;

  public final dagger.internal.Provider<CustomPushNotifier> customPushNotifier;

  public final dagger.internal.Provider<FeatureNavigator> featureNavigator;

  public final dagger.internal.Provider<AgePolicyResolver> agePolicyResolver;

  /**
   * Last of the thirty-six providers. Adding a dependency means a new field, a matching parameter
   * in both the constructor and create, a get call in injectMembers and a new static setter, with
   * the constructor, create and injectMembers all kept in the same relative order.
   */
  public final dagger.internal.Provider<PayAppCountryMediator> payAppCountryMediator;

  /**
   * Stores the providers without calling get on any of them, so building the injector never
   * creates a dependency. A null provider is not checked here and would only show up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public MainActivityMembersInjector(dagger.internal.Provider<AuthSession> authSession,
      dagger.internal.Provider<SceneRouter> sceneRouter,
      dagger.internal.Provider<CaptureBlockerHost> captureBlockerHost,
      dagger.internal.Provider<ScreenFullBrightnessHost> screenFullBrightnessHost,
      dagger.internal.Provider<MssChecker> mssChecker,
      dagger.internal.Provider<AntivirusChecker> antivirusChecker,
      dagger.internal.Provider<VaccineRepository> vaccineInfoProvider,
      dagger.internal.Provider<PaymentInMemoryRepository> paymentInMemoryRepository,
      dagger.internal.Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      dagger.internal.Provider<PaymentAccountCoordinator> bankAccountCache,
      dagger.internal.Provider<CommonPreferencesRepository> commonPreferencesRepository,
      dagger.internal.Provider<AppConfigStore> appConfigProvider,
      dagger.internal.Provider<ReadyStateHolder> appUiReadyProvider,
      dagger.internal.Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      dagger.internal.Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      dagger.internal.Provider<ApiPhaseResolver> welriTecApiPhaseProvider,
      dagger.internal.Provider<WebStorageProvider> payCookieProvider,
      dagger.internal.Provider<AppInfo2> coreAppConfig,
      dagger.internal.Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalytics,
      dagger.internal.Provider<PayAuthChecker> payAuthChecker,
      dagger.internal.Provider<PayAuthState> payAuthState,
      dagger.internal.Provider<AppLockChecker> appLockChecker,
      dagger.internal.Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorage,
      dagger.internal.Provider<WearUserStatusStore> userStatusStore,
      dagger.internal.Provider<AppTerminator> appTerminator,
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<DataLayerManager> dataLayerManager,
      dagger.internal.Provider<DialogLauncher> vaccineLauncher,
      dagger.internal.Provider<PaymentEventBus> paymentEventBus,
      dagger.internal.Provider<MpmPaymentLauncher> welriTecMpmInitializer,
      dagger.internal.Provider<StackableToastHost> stackableToastHost,
      dagger.internal.Provider<LogoutMonitor> logoutMonitor,
      dagger.internal.Provider<CustomPushNotifier> customPushNotifier,
      dagger.internal.Provider<FeatureNavigator> featureNavigator,
      dagger.internal.Provider<AgePolicyResolver> agePolicyResolver,
      dagger.internal.Provider<PayAppCountryMediator> payAppCountryMediator) {
    // Each parameter has the same name as its field, so the this. prefix is what makes these lines
    // assign fields rather than reassign parameters.
    this.authSession = authSession;
    this.sceneRouter = sceneRouter;
    this.captureBlockerHost = captureBlockerHost;
    this.screenFullBrightnessHost = screenFullBrightnessHost;
    this.mssChecker = mssChecker;
    this.antivirusChecker = antivirusChecker;
    this.vaccineInfoProvider = vaccineInfoProvider;
    this.paymentInMemoryRepository = paymentInMemoryRepository;
    this.paymentPreferencesRepository = paymentPreferencesRepository;
    this.bankAccountCache = bankAccountCache;
    this.commonPreferencesRepository = commonPreferencesRepository;
    this.appConfigProvider = appConfigProvider;
    this.appUiReadyProvider = appUiReadyProvider;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.welriTecApiPhaseProvider = welriTecApiPhaseProvider;
    this.payCookieProvider = payCookieProvider;
    this.coreAppConfig = coreAppConfig;
    this.naverPayAuthKeypadAnalytics = naverPayAuthKeypadAnalytics;
    this.payAuthChecker = payAuthChecker;
    this.payAuthState = payAuthState;
    this.appLockChecker = appLockChecker;
    this.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
    this.userStatusStore = userStatusStore;
    this.appTerminator = appTerminator;
    this.dispatcherProvider = dispatcherProvider;
    this.dataLayerManager = dataLayerManager;
    this.vaccineLauncher = vaccineLauncher;
    this.paymentEventBus = paymentEventBus;
    this.welriTecMpmInitializer = welriTecMpmInitializer;
    this.stackableToastHost = stackableToastHost;
    this.logoutMonitor = logoutMonitor;
    this.customPushNotifier = customPushNotifier;
    this.featureNavigator = featureNavigator;
    this.agePolicyResolver = agePolicyResolver;
    this.payAppCountryMediator = payAppCountryMediator;
  }

  /**
   * Static factory with the same parameter list as the constructor. It returns the interface type,
   * so callers holding a dagger.MembersInjector of MainActivity never depend on this concrete
   * class.
   */
  public static dagger.MembersInjector<MainActivity> create(
      dagger.internal.Provider<AuthSession> authSession,
      dagger.internal.Provider<SceneRouter> sceneRouter,
      dagger.internal.Provider<CaptureBlockerHost> captureBlockerHost,
      dagger.internal.Provider<ScreenFullBrightnessHost> screenFullBrightnessHost,
      dagger.internal.Provider<MssChecker> mssChecker,
      dagger.internal.Provider<AntivirusChecker> antivirusChecker,
      dagger.internal.Provider<VaccineRepository> vaccineInfoProvider,
      dagger.internal.Provider<PaymentInMemoryRepository> paymentInMemoryRepository,
      dagger.internal.Provider<PaymentPreferencesRepository> paymentPreferencesRepository,
      dagger.internal.Provider<PaymentAccountCoordinator> bankAccountCache,
      dagger.internal.Provider<CommonPreferencesRepository> commonPreferencesRepository,
      dagger.internal.Provider<AppConfigStore> appConfigProvider,
      dagger.internal.Provider<ReadyStateHolder> appUiReadyProvider,
      dagger.internal.Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      dagger.internal.Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      dagger.internal.Provider<ApiPhaseResolver> welriTecApiPhaseProvider,
      dagger.internal.Provider<WebStorageProvider> payCookieProvider,
      dagger.internal.Provider<AppInfo2> coreAppConfig,
      dagger.internal.Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalytics,
      dagger.internal.Provider<PayAuthChecker> payAuthChecker,
      dagger.internal.Provider<PayAuthState> payAuthState,
      dagger.internal.Provider<AppLockChecker> appLockChecker,
      dagger.internal.Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorage,
      dagger.internal.Provider<WearUserStatusStore> userStatusStore,
      dagger.internal.Provider<AppTerminator> appTerminator,
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<DataLayerManager> dataLayerManager,
      dagger.internal.Provider<DialogLauncher> vaccineLauncher,
      dagger.internal.Provider<PaymentEventBus> paymentEventBus,
      dagger.internal.Provider<MpmPaymentLauncher> welriTecMpmInitializer,
      dagger.internal.Provider<StackableToastHost> stackableToastHost,
      dagger.internal.Provider<LogoutMonitor> logoutMonitor,
      dagger.internal.Provider<CustomPushNotifier> customPushNotifier,
      dagger.internal.Provider<FeatureNavigator> featureNavigator,
      dagger.internal.Provider<AgePolicyResolver> agePolicyResolver,
      dagger.internal.Provider<PayAppCountryMediator> payAppCountryMediator) {
    // Arguments pass straight through in declared order. Every provider has a different type
    // argument, so swapping two of them, for example authSession and sceneRouter, fails to compile
    // instead of wiring the wrong object.
    return new MainActivityMembersInjector(authSession, sceneRouter, captureBlockerHost, screenFullBrightnessHost, mssChecker, antivirusChecker, vaccineInfoProvider, paymentInMemoryRepository, paymentPreferencesRepository, bankAccountCache, commonPreferencesRepository, appConfigProvider, appUiReadyProvider, welriTecAppInfoProvider, welriTecAuthInfoProvider, welriTecApiPhaseProvider, payCookieProvider, coreAppConfig, naverPayAuthKeypadAnalytics, payAuthChecker, payAuthState, appLockChecker, oneDeviceVerifiedStatusStorage, userStatusStore, appTerminator, dispatcherProvider, dataLayerManager, vaccineLauncher, paymentEventBus, welriTecMpmInitializer, stackableToastHost, logoutMonitor, customPushNotifier, featureNavigator, agePolicyResolver, payAppCountryMediator);
  }

  /**
   * Writes all thirty-six fields on the given activity, with one get per provider per call.
   * Calling it twice on the same activity runs every get again and overwrites each field with the
   * newly supplied object. If any get throws, the fields set before it keep their new values and
   * the later ones are left untouched, since nothing is rolled back.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Lookups run top to bottom, so authSession is requested first and payAppCountryMediator last.
    // A binding whose creation has side effects sees every provider above it already asked for its
    // object in this call.
    injectAuthSession(instance, authSession.get());
    injectSceneRouter(instance, sceneRouter.get());
    injectCaptureBlockerHost(instance, captureBlockerHost.get());
    injectScreenFullBrightnessHost(instance, screenFullBrightnessHost.get());
    injectMssChecker(instance, mssChecker.get());
    injectAntivirusChecker(instance, antivirusChecker.get());
    injectVaccineInfoProvider(instance, vaccineInfoProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepository.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepository.get());
    // The bankAccountCache provider supplies a PaymentAccountCoordinator, which is stored on the
    // activity under that same name.
    injectBankAccountCache(instance, bankAccountCache.get());
    injectCommonPreferencesRepository(instance, commonPreferencesRepository.get());
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectWelriTecApiPhaseProvider(instance, welriTecApiPhaseProvider.get());
    injectPayCookieProvider(instance, payCookieProvider.get());
    injectCoreAppConfig(instance, coreAppConfig.get());
    injectNaverPayAuthKeypadAnalytics(instance, naverPayAuthKeypadAnalytics.get());
    injectPayAuthChecker(instance, payAuthChecker.get());
    injectPayAuthState(instance, payAuthState.get());
    injectAppLockChecker(instance, appLockChecker.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorage.get());
    injectUserStatusStore(instance, userStatusStore.get());
    injectAppTerminator(instance, appTerminator.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectDataLayerManager(instance, dataLayerManager.get());
    injectVaccineLauncher(instance, vaccineLauncher.get());
    injectPaymentEventBus(instance, paymentEventBus.get());
    injectWelriTecMpmInitializer(instance, welriTecMpmInitializer.get());
    injectStackableToastHost(instance, stackableToastHost.get());
    injectLogoutMonitor(instance, logoutMonitor.get());
    injectCustomPushNotifier(instance, customPushNotifier.get());
    injectFeatureNavigator(instance, featureNavigator.get());
    injectAgePolicyResolver(instance, agePolicyResolver.get());
    // Final assignment. Only after this returns are all injected fields on the activity set, so
    // code in MainActivity that reads them must run after injectMembers.
    injectPayAppCountryMediator(instance, payAppCountryMediator.get());
  }

  /**
   * Assigns the field directly, so MainActivity.agePolicyResolver must be visible at least at
   * package level. Both classes sit in com.pririnor.payapp, which lets a package-private field
   * work. The annotation records the fully qualified field this setter writes.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.agePolicyResolver")
  public static void injectAgePolicyResolver(MainActivity instance,
      AgePolicyResolver agePolicyResolver) {
    instance.agePolicyResolver = agePolicyResolver;
  }

  /**
   * As with every setter here, the argument reference is stored exactly as given, with no null
   * check and no return value.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.antivirusChecker")
  public static void injectAntivirusChecker(MainActivity instance,
      AntivirusChecker antivirusChecker) {
    instance.antivirusChecker = antivirusChecker;
  }

  /**
   * Takes an AppConfigStore despite the name appConfigProvider, so the MainActivity field must be
   * declared with a type that can hold an AppConfigStore.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.appConfigProvider")
  public static void injectAppConfigProvider(MainActivity instance,
      AppConfigStore appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.appLockChecker")
  public static void injectAppLockChecker(MainActivity instance, AppLockChecker appLockChecker) {
    instance.appLockChecker = appLockChecker;
  }

  /**
   * Being public and static, this can be called without an injector, for example to set one field
   * on an activity while leaving the others as they are.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.appTerminator")
  public static void injectAppTerminator(MainActivity instance, AppTerminator appTerminator) {
    instance.appTerminator = appTerminator;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.appUiReadyProvider")
  public static void injectAppUiReadyProvider(MainActivity instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  /**
   * Called first by injectMembers, but the setters share no state, so calling them directly in any
   * order gives the same end result.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.authSession")
  public static void injectAuthSession(MainActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  /**
   * The parameter type PaymentAccountCoordinator, not the name, decides which objects can be
   * passed. The name only has to match the field recorded in the annotation.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.bankAccountCache")
  public static void injectBankAccountCache(MainActivity instance,
      PaymentAccountCoordinator bankAccountCache) {
    instance.bankAccountCache = bankAccountCache;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.captureBlockerHost")
  public static void injectCaptureBlockerHost(MainActivity instance,
      CaptureBlockerHost captureBlockerHost) {
    instance.captureBlockerHost = captureBlockerHost;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.commonPreferencesRepository")
  public static void injectCommonPreferencesRepository(MainActivity instance,
      CommonPreferencesRepository commonPreferencesRepository) {
    instance.commonPreferencesRepository = commonPreferencesRepository;
  }

  /**
   * Stores an AppInfo2 under the name coreAppConfig. The field it writes is the one named in the
   * annotation, not one derived from the type.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.coreAppConfig")
  public static void injectCoreAppConfig(MainActivity instance, AppInfo2 coreAppConfig) {
    instance.coreAppConfig = coreAppConfig;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.customPushNotifier")
  public static void injectCustomPushNotifier(MainActivity instance,
      CustomPushNotifier customPushNotifier) {
    instance.customPushNotifier = customPushNotifier;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.dataLayerManager")
  public static void injectDataLayerManager(MainActivity instance,
      DataLayerManager dataLayerManager) {
    instance.dataLayerManager = dataLayerManager;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.dispatcherProvider")
  public static void injectDispatcherProvider(MainActivity instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.featureNavigator")
  public static void injectFeatureNavigator(MainActivity instance, FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.logoutMonitor")
  public static void injectLogoutMonitor(MainActivity instance, LogoutMonitor logoutMonitor) {
    instance.logoutMonitor = logoutMonitor;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.mssChecker")
  public static void injectMssChecker(MainActivity instance, MssChecker mssChecker) {
    instance.mssChecker = mssChecker;
  }

  /**
   * The parameter type is NoopKeypadAuthenticator. Like the others, this setter writes only the
   * single field recorded in its annotation.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.naverPayAuthKeypadAnalytics")
  public static void injectNaverPayAuthKeypadAnalytics(MainActivity instance,
      NoopKeypadAuthenticator naverPayAuthKeypadAnalytics) {
    instance.naverPayAuthKeypadAnalytics = naverPayAuthKeypadAnalytics;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(MainActivity instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }

  /**
   * Writes the field that injectMembers fills last, so once it is set after a full injection,
   * every other injected field has been set too.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.payAppCountryMediator")
  public static void injectPayAppCountryMediator(MainActivity instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.payAuthChecker")
  public static void injectPayAuthChecker(MainActivity instance, PayAuthChecker payAuthChecker) {
    instance.payAuthChecker = payAuthChecker;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.payAuthState")
  public static void injectPayAuthState(MainActivity instance, PayAuthState payAuthState) {
    instance.payAuthState = payAuthState;
  }

  /**
   * Stores a WebStorageProvider under the name payCookieProvider. Any replacement object must be
   * of that type for this call to compile.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.payCookieProvider")
  public static void injectPayCookieProvider(MainActivity instance,
      WebStorageProvider payCookieProvider) {
    instance.payCookieProvider = payCookieProvider;
  }

  /**
   * This setter and the three after it sit between payCookieProvider and paymentEventBus rather
   * than in strict name order, so search for setters by method name, not by position.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.welriTecApiPhaseProvider")
  public static void injectWelriTecApiPhaseProvider(MainActivity instance,
      ApiPhaseResolver welriTecApiPhaseProvider) {
    instance.welriTecApiPhaseProvider = welriTecApiPhaseProvider;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(MainActivity instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(MainActivity instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  /**
   * Takes an MpmPaymentLauncher. The object comes from the provider of the same name, requested
   * just after paymentEventBus in injectMembers.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.welriTecMpmInitializer")
  public static void injectWelriTecMpmInitializer(MainActivity instance,
      MpmPaymentLauncher welriTecMpmInitializer) {
    instance.welriTecMpmInitializer = welriTecMpmInitializer;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.paymentEventBus")
  public static void injectPaymentEventBus(MainActivity instance, PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(MainActivity instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(MainActivity instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  /**
   * Called second by injectMembers, right after the session setter, with the object from the
   * sceneRouter provider.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.sceneRouter")
  public static void injectSceneRouter(MainActivity instance, SceneRouter sceneRouter) {
    instance.sceneRouter = sceneRouter;
  }

  /**
   * Only the reference is stored. Anything the brightness host must do for the activity happens
   * later, in code that reads this field.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.screenFullBrightnessHost")
  public static void injectScreenFullBrightnessHost(MainActivity instance,
      ScreenFullBrightnessHost screenFullBrightnessHost) {
    instance.screenFullBrightnessHost = screenFullBrightnessHost;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.stackableToastHost")
  public static void injectStackableToastHost(MainActivity instance,
      StackableToastHost stackableToastHost) {
    instance.stackableToastHost = stackableToastHost;
  }

  /**
   * Stores the WearUserStatusStore under the shorter name userStatusStore, which is the name both
   * the provider field and the MainActivity field use.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.userStatusStore")
  public static void injectUserStatusStore(MainActivity instance, WearUserStatusStore userStatusStore) {
    instance.userStatusStore = userStatusStore;
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.vaccineInfoProvider")
  public static void injectVaccineInfoProvider(MainActivity instance,
      VaccineRepository vaccineInfoProvider) {
    instance.vaccineInfoProvider = vaccineInfoProvider;
  }

  /**
   * Last setter in the class. DialogLauncher comes from the vaccine.store package, the same
   * package as the VaccineRepository that injectVaccineInfoProvider sets.
   */
  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.MainActivity.vaccineLauncher")
  public static void injectVaccineLauncher(MainActivity instance, DialogLauncher vaccineLauncher) {
    instance.vaccineLauncher = vaccineLauncher;
  }
}
