/*
 * Fills five fields of PayFirebaseMessagingService from Dagger providers: the auth session,
 * Firebase token provider, AppsFlyer handler, app-state provider and custom push notifier. create
 * stores the providers, and injectMembers resolves each one and writes the result through a
 * matching static injectX method. Those static methods assign the service's fields directly, so
 * the fields must be visible from this package. HiltFirebaseMessagingService requests injection in
 * onCreate before calling super.onCreate, so the fields are set before the service's own start-up
 * logic runs.
 */
package com.pririnor.payapp.firebase.fcm;

import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PayFirebaseMessagingServiceMembersInjector implements dagger.MembersInjector<PayFirebaseMessagingService> {
  /**
   * Provides the AuthSession; the same type is one of PushTokenMediatorFactory's dependencies.
   */
  public final Provider<AuthSession> authSessionProvider;

  /**
   * Provides the token source built by PayFirebaseTokenProviderFactory.
   */
  public final Provider<PayFirebaseTokenProvider> payFirebaseTokenProvider;

  public final Provider<AppsFlyerHandler> appsFlyerHandlerProvider;

  public final Provider<AppStateProvider> appStateProvider;

  /**
   * Provides the notifier type produced by FcmObjectFactory.
   */
  public final Provider<CustomPushNotifier> customPushNotifierProvider;

  public PayFirebaseMessagingServiceMembersInjector(Provider<AuthSession> authSessionProvider,
      Provider<PayFirebaseTokenProvider> payFirebaseTokenProvider,
      Provider<AppsFlyerHandler> appsFlyerHandlerProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<CustomPushNotifier> customPushNotifierProvider) {
    this.authSessionProvider = authSessionProvider;
    this.payFirebaseTokenProvider = payFirebaseTokenProvider;
    this.appsFlyerHandlerProvider = appsFlyerHandlerProvider;
    this.appStateProvider = appStateProvider;
    this.customPushNotifierProvider = customPushNotifierProvider;
  }

  /**
   * Returned as the plain MembersInjector interface, so callers depend only on injectMembers.
   */
  public static dagger.MembersInjector<PayFirebaseMessagingService> create(
      Provider<AuthSession> authSessionProvider, Provider<PayFirebaseTokenProvider> payFirebaseTokenProvider,
      Provider<AppsFlyerHandler> appsFlyerHandlerProvider, Provider<AppStateProvider> appStateProvider,
      Provider<CustomPushNotifier> customPushNotifierProvider) {
    return new PayFirebaseMessagingServiceMembersInjector(authSessionProvider, payFirebaseTokenProvider, appsFlyerHandlerProvider, appStateProvider, customPushNotifierProvider);
  }

  /**
   * Each injectX method sets exactly one field and takes the value directly, so a single field can
   * be set without going through the providers; the annotation names the field it targets.
   */
  @InjectedFieldSignature("com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.appStateProvider")
  public static void injectAppStateProvider(PayFirebaseMessagingService instance,
      AppStateProvider appStateProvider) {
    // Stored as given with no null check; a later call overwrites the earlier value.
    instance.appStateProvider = appStateProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.appsFlyerHandler")
  public static void injectAppsFlyerHandler(PayFirebaseMessagingService instance,
      AppsFlyerHandler appsFlyerHandler) {
    instance.appsFlyerHandler = appsFlyerHandler;
  }

  @InjectedFieldSignature("com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.authSession")
  public static void injectAuthSession(PayFirebaseMessagingService instance,
      AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.customPushNotifier")
  public static void injectCustomPushNotifier(PayFirebaseMessagingService instance,
      CustomPushNotifier customPushNotifier) {
    instance.customPushNotifier = customPushNotifier;
  }

  @InjectedFieldSignature("com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.payFirebaseTokenProvider")
  public static void injectPayFirebaseTokenProvider(PayFirebaseMessagingService instance,
      PayFirebaseTokenProvider payFirebaseTokenProvider) {
    instance.payFirebaseTokenProvider = payFirebaseTokenProvider;
  }

  /**
   * A new service instance arrives with these fields unset; this call must run before any of them
   * is read.
   */
  @Override
  public void injectMembers(PayFirebaseMessagingService instance) {
    // Each provider is queried once per call, in this fixed order. Calling injectMembers twice
    // stores whatever the providers return the second time.
    injectAuthSession(instance, authSessionProvider.get());
    injectPayFirebaseTokenProvider(instance, payFirebaseTokenProvider.get());
    injectAppsFlyerHandler(instance, appsFlyerHandlerProvider.get());
    injectAppStateProvider(instance, appStateProvider.get());
    // An exception from any provider leaves the earlier fields set and the later ones untouched.
    injectCustomPushNotifier(instance, customPushNotifierProvider.get());
  }
}
