/*
 * Builds PushTokenMediator objects for Dagger from nine providers: an application Context, the app
 * coroutine scope, the Firebase token source, the auth session, NotiRepository, NotiKeyProvider,
 * PushInfoProvider, a LogoutMonitor and DeviceInfo2. create only stores the providers; get
 * resolves all nine and passes them, in constructor order, through newInstance. The token source
 * is the type PayFirebaseTokenProviderFactory builds, and AuthSession is the same type injected
 * into PayFirebaseMessagingService. Nothing is cached here, so each get returns a new mediator.
 */
package com.pririnor.payapp.firebase.fcm;

import android.content.Context;

import coroutine.AppCoroutineScope;
import app.http3.DeviceInfo2;
import repository.NotiRepository;
import app.noti.di.NotiKeyProvider;
import pushinfo.PushInfoProvider;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.auth.LogoutMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PushTokenMediatorFactory implements Factory<PushTokenMediator> {
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<PayFirebaseTokenProvider> tokenProviderSourceProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Holds a NotiRepository provider despite its name; it feeds the mediator's settings parameter.
   */
  public final Provider<NotiRepository> settingsProvider;

  public final Provider<NotiKeyProvider> notificationProvider;

  /**
   * Holds a PushInfoProvider provider and feeds the analyticsProvider constructor parameter.
   */
  public final Provider<PushInfoProvider> analyticsProvider;

  public final Provider<LogoutMonitor> logoutMonitorProvider;

  public final Provider<DeviceInfo2> deviceProvider;

  public PushTokenMediatorFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PayFirebaseTokenProvider> tokenProviderSourceProvider,
      Provider<AuthSession> authSessionProvider, Provider<NotiRepository> settingsProvider,
      Provider<NotiKeyProvider> notificationProvider, Provider<PushInfoProvider> analyticsProvider,
      Provider<LogoutMonitor> logoutMonitorProvider, Provider<DeviceInfo2> deviceProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.tokenProviderSourceProvider = tokenProviderSourceProvider;
    this.authSessionProvider = authSessionProvider;
    this.settingsProvider = settingsProvider;
    this.notificationProvider = notificationProvider;
    this.analyticsProvider = analyticsProvider;
    this.logoutMonitorProvider = logoutMonitorProvider;
    this.deviceProvider = deviceProvider;
  }

  public static PushTokenMediatorFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PayFirebaseTokenProvider> tokenProviderSourceProvider,
      Provider<AuthSession> authSessionProvider, Provider<NotiRepository> settingsProvider,
      Provider<NotiKeyProvider> notificationProvider, Provider<PushInfoProvider> analyticsProvider,
      Provider<LogoutMonitor> logoutMonitorProvider, Provider<DeviceInfo2> deviceProvider) {
    return new PushTokenMediatorFactory(appContextProvider, appScopeProvider, tokenProviderSourceProvider, authSessionProvider, settingsProvider, notificationProvider, analyticsProvider, logoutMonitorProvider, deviceProvider);
  }

  /**
   * All nine parameter types are distinct, so passing arguments in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public static PushTokenMediator newInstance(Context appContext, AppCoroutineScope appScope,
      PayFirebaseTokenProvider tokenProviderSource, AuthSession authSession,
      NotiRepository settings, NotiKeyProvider notificationProvider,
      PushInfoProvider analyticsProvider, LogoutMonitor logoutMonitor, DeviceInfo2 device) {
    return new PushTokenMediator(appContext, appScope, tokenProviderSource, authSession, settings, notificationProvider, analyticsProvider, logoutMonitor, device);
  }

  @Override
  public PushTokenMediator get() {
    // The arguments are evaluated left to right, context first and DeviceInfo2 last. If any
    // provider throws, the later providers are not queried and no mediator is built.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), tokenProviderSourceProvider.get(), authSessionProvider.get(), settingsProvider.get(), notificationProvider.get(), analyticsProvider.get(), logoutMonitorProvider.get(), deviceProvider.get());
  }
}
