/*
 * Fills fourteen injected fields of MainApplication from Dagger providers. A component obtains an
 * injector through create, which passes every provider to the constructor, and then calls
 * injectMembers on the application object. injectMembers takes one value from each provider in
 * field declaration order and writes it through a matching public static inject method that does a
 * plain assignment. No base-class fields are set here, and no provider is called before
 * injectMembers runs.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.preferences.LauncherIconManager;
import com.pririnor.payapp.config.RemoteConfigMediator;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.ui.transport.WelriTecInitializer;
import com.pririnor.payapp.feature.webview.banner.GfpBannerInitializer;
import com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserver;
import com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManager;
import com.pririnor.payapp.wear.WearAuthSynchronizer;

import app.di.providers.PayAppCountryMediator;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;
import transport.TransportEnvironmentResolver;
import remoteview.RemoteViewRefreshable;
import coroutine.AppCoroutineScope;

@DaggerGenerated
@QualifierMetadata
public final class MainApplicationMembersInjector implements MembersInjector<MainApplication> {
  /**
   * Providers are held rather than values, so the coroutine scope and every other dependency are
   * obtained only when injectMembers calls get.
   */
  public final Provider<AppCoroutineScope> appScope;

  public final Provider<AuthSession> authSession;

  public final Provider<FeatureNavigator> featureNavigator;

  public final Provider<RemoteConfigMediator> remoteConfigMediator;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshable;

  public final Provider<WearAuthSynchronizer> wearAuthSynchronizer;

  public final Provider<PayAppCountryMediator> countryMediator;

  /**
   * Yields a GfpBannerInitializer even though both this field and the application field are named
   * bannerMediator. The binding is matched by the declared type, not by the name.
   */
  public final Provider<GfpBannerInitializer> bannerMediator;

  /**
   * This field supplies a TransportEnvironmentResolver. The next field supplies a
   * WelriTecInitializer.
   */
  public final Provider<TransportEnvironmentResolver> welriTecEzlConfigurationProvider;

  public final Provider<WelriTecInitializer> welriTecTransportInitializer;

  public final Provider<PelraLinEventSender> pelraLinEventSender;

  public final Provider<LauncherIconManager> launcherIconManager;

  public final Provider<NowBriefSyncManager> nowBriefSyncManager;

  public final Provider<NowBriefLifecycleObserver> nowBriefLifecycleObserver;

  /**
   * Only stores the providers. A null argument is not caught here and fails later with a
   * NullPointerException when injectMembers calls get on it.
   */
  public MainApplicationMembersInjector(Provider<AppCoroutineScope> appScope,
      Provider<AuthSession> authSession, Provider<FeatureNavigator> featureNavigator,
      Provider<RemoteConfigMediator> remoteConfigMediator,
      Provider<RemoteViewRefreshable> remoteViewRefreshable,
      Provider<WearAuthSynchronizer> wearAuthSynchronizer,
      Provider<PayAppCountryMediator> countryMediator, Provider<GfpBannerInitializer> bannerMediator,
      Provider<TransportEnvironmentResolver> welriTecEzlConfigurationProvider,
      Provider<WelriTecInitializer> welriTecTransportInitializer,
      Provider<PelraLinEventSender> pelraLinEventSender,
      Provider<LauncherIconManager> launcherIconManager,
      Provider<NowBriefSyncManager> nowBriefSyncManager,
      Provider<NowBriefLifecycleObserver> nowBriefLifecycleObserver) {
    this.appScope = appScope;
    this.authSession = authSession;
    this.featureNavigator = featureNavigator;
    this.remoteConfigMediator = remoteConfigMediator;
    this.remoteViewRefreshable = remoteViewRefreshable;
    this.wearAuthSynchronizer = wearAuthSynchronizer;
    this.countryMediator = countryMediator;
    this.bannerMediator = bannerMediator;
    this.welriTecEzlConfigurationProvider = welriTecEzlConfigurationProvider;
    this.welriTecTransportInitializer = welriTecTransportInitializer;
    this.pelraLinEventSender = pelraLinEventSender;
    this.launcherIconManager = launcherIconManager;
    this.nowBriefSyncManager = nowBriefSyncManager;
    this.nowBriefLifecycleObserver = nowBriefLifecycleObserver;
  }

  /**
   * Static entry point that returns a new injector over the given providers on every call, with no
   * caching.
   */
  public static MembersInjector<MainApplication> create(Provider<AppCoroutineScope> appScope,
      Provider<AuthSession> authSession, Provider<FeatureNavigator> featureNavigator,
      Provider<RemoteConfigMediator> remoteConfigMediator,
      Provider<RemoteViewRefreshable> remoteViewRefreshable,
      Provider<WearAuthSynchronizer> wearAuthSynchronizer,
      Provider<PayAppCountryMediator> countryMediator, Provider<GfpBannerInitializer> bannerMediator,
      Provider<TransportEnvironmentResolver> welriTecEzlConfigurationProvider,
      Provider<WelriTecInitializer> welriTecTransportInitializer,
      Provider<PelraLinEventSender> pelraLinEventSender,
      Provider<LauncherIconManager> launcherIconManager,
      Provider<NowBriefSyncManager> nowBriefSyncManager,
      Provider<NowBriefLifecycleObserver> nowBriefLifecycleObserver) {
    // Every parameter type is distinct, so reordering arguments between create and the constructor
    // is a compile error rather than a silent mix-up of fields.
    return new MainApplicationMembersInjector(appScope, authSession, featureNavigator, remoteConfigMediator, remoteViewRefreshable, wearAuthSynchronizer, countryMediator, bannerMediator, welriTecEzlConfigurationProvider, welriTecTransportInitializer, pelraLinEventSender, launcherIconManager, nowBriefSyncManager, nowBriefLifecycleObserver);
  }

  /**
   * Each provider's get is called once per call of this method. Whether MainApplication receives
   * shared or new objects is therefore up to each provider. Calling this twice on the same
   * instance overwrites all fourteen fields.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    // None of the inject methods reads another field. The order only shows which fields are
    // already set if a later get throws.
    injectAppScope(instance, appScope.get());
    injectAuthSession(instance, authSession.get());
    injectFeatureNavigator(instance, featureNavigator.get());
    injectRemoteConfigMediator(instance, remoteConfigMediator.get());
    injectRemoteViewRefreshable(instance, remoteViewRefreshable.get());
    injectWearAuthSynchronizer(instance, wearAuthSynchronizer.get());
    injectCountryMediator(instance, countryMediator.get());
    injectBannerMediator(instance, bannerMediator.get());
    // The transport resolver is stored before the WelriTecInitializer. The injector never passes
    // one to the other, so it creates no link between them.
    injectWelriTecEzlConfigurationProvider(instance, welriTecEzlConfigurationProvider.get());
    injectWelriTecTransportInitializer(instance, welriTecTransportInitializer.get());
    injectPelraLinEventSender(instance, pelraLinEventSender.get());
    injectLauncherIconManager(instance, launcherIconManager.get());
    // Storing the sync manager and the lifecycle observer does not register the observer with any
    // lifecycle. The injector only assigns the two fields.
    injectNowBriefSyncManager(instance, nowBriefSyncManager.get());
    injectNowBriefLifecycleObserver(instance, nowBriefLifecycleObserver.get());
  }

  /**
   * Each static method assigns one non-private field named in its annotation string. Being public,
   * each can be called alone, for example to replace one dependency in a test.
   */
  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.appScope")
  public static void injectAppScope(MainApplication instance, AppCoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.authSession")
  public static void injectAuthSession(MainApplication instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.bannerMediator")
  public static void injectBannerMediator(MainApplication instance,
      GfpBannerInitializer bannerMediator) {
    instance.bannerMediator = bannerMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.countryMediator")
  public static void injectCountryMediator(MainApplication instance,
      PayAppCountryMediator countryMediator) {
    // Receives the PayAppCountryMediator value itself, and a later call with another value
    // replaces it.
    instance.countryMediator = countryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.featureNavigator")
  public static void injectFeatureNavigator(MainApplication instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.launcherIconManager")
  public static void injectLauncherIconManager(MainApplication instance,
      LauncherIconManager launcherIconManager) {
    instance.launcherIconManager = launcherIconManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.pelraLinEventSender")
  public static void injectPelraLinEventSender(MainApplication instance,
      PelraLinEventSender pelraLinEventSender) {
    instance.pelraLinEventSender = pelraLinEventSender;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.nowBriefLifecycleObserver")
  public static void injectNowBriefLifecycleObserver(MainApplication instance,
      NowBriefLifecycleObserver nowBriefLifecycleObserver) {
    instance.nowBriefLifecycleObserver = nowBriefLifecycleObserver;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.nowBriefSyncManager")
  public static void injectNowBriefSyncManager(MainApplication instance,
      NowBriefSyncManager nowBriefSyncManager) {
    instance.nowBriefSyncManager = nowBriefSyncManager;
  }

  /**
   * Stores a TransportEnvironmentResolver. The field name and the annotation string keep the
   * welriTecEzlConfigurationProvider spelling.
   */
  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.welriTecEzlConfigurationProvider")
  public static void injectWelriTecEzlConfigurationProvider(MainApplication instance,
      TransportEnvironmentResolver welriTecEzlConfigurationProvider) {
    instance.welriTecEzlConfigurationProvider = welriTecEzlConfigurationProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.welriTecTransportInitializer")
  public static void injectWelriTecTransportInitializer(MainApplication instance,
      WelriTecInitializer welriTecTransportInitializer) {
    instance.welriTecTransportInitializer = welriTecTransportInitializer;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.remoteConfigMediator")
  public static void injectRemoteConfigMediator(MainApplication instance,
      RemoteConfigMediator remoteConfigMediator) {
    instance.remoteConfigMediator = remoteConfigMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.remoteViewRefreshable")
  public static void injectRemoteViewRefreshable(MainApplication instance,
      RemoteViewRefreshable remoteViewRefreshable) {
    // The field is typed as RemoteViewRefreshable, so MainApplication sees only that type's
    // methods, whichever implementation the provider returns.
    instance.remoteViewRefreshable = remoteViewRefreshable;
  }

  @InjectedFieldSignature("com.pririnor.payapp.MainApplication.wearAuthSynchronizer")
  public static void injectWearAuthSynchronizer(MainApplication instance,
      WearAuthSynchronizer wearAuthSynchronizer) {
    // Like every setter here, it stores its argument unchanged, including null.
    instance.wearAuthSynchronizer = wearAuthSynchronizer;
  }
}
