/*
 * Fills seven fields of NPayExQrBridgeActivity, from a toast host to an auth session and a keypad
 * authenticator. The constructor and create only store the providers. injectMembers later reads
 * each provider once and passes the value to a static setter that writes the named field directly.
 * The setters are public and static, so a caller that already holds a value can set a single field
 * without a provider.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import app.apiroute.ApiPhaseResolver;
import app.auth.NoopKeypadAuthenticator;
import datalayer.DataLayerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NPayExQrBridgeActivityMembersInjector implements MembersInjector<NPayExQrBridgeActivity> {
  /**
   * The seven provider fields follow the constructor's parameter order, and create and
   * injectMembers repeat that order. Adding or removing a dependency means editing all three in
   * step.
   */
  public final Provider<StackableToastHost> toastHostProvider;

  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final Provider<ApiPhaseResolver> apiPhaseProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency
   * until injectMembers first runs.
   */
  public NPayExQrBridgeActivityMembersInjector(Provider<StackableToastHost> toastHostProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<ApiPhaseResolver> apiPhaseProvider,
      Provider<DataLayerManager> dataLayerManagerProvider, Provider<AuthSession> authSessionProvider,
      Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider) {
    this.toastHostProvider = toastHostProvider;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.apiPhaseProvider = apiPhaseProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
    this.authSessionProvider = authSessionProvider;
    this.naverPayAuthKeypadAnalyticsProvider = naverPayAuthKeypadAnalyticsProvider;
  }

  /**
   * Static form of the constructor, returned as MembersInjector so callers depend only on the
   * interface.
   */
  public static MembersInjector<NPayExQrBridgeActivity> create(
      Provider<StackableToastHost> toastHostProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<ApiPhaseResolver> apiPhaseProvider,
      Provider<DataLayerManager> dataLayerManagerProvider, Provider<AuthSession> authSessionProvider,
      Provider<NoopKeypadAuthenticator> naverPayAuthKeypadAnalyticsProvider) {
    return new NPayExQrBridgeActivityMembersInjector(toastHostProvider, welriTecAppInfoProvider, welriTecAuthInfoProvider, apiPhaseProvider, dataLayerManagerProvider, authSessionProvider, naverPayAuthKeypadAnalyticsProvider);
  }

  @Override
  public void injectMembers(NPayExQrBridgeActivity instance) {
    // Each provider gets one get per call, in field order. Whether a repeated injection receives
    // the same objects depends on each provider's scope.
    injectStackableToastHost(instance, toastHostProvider.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectApiPhaseProvider(instance, apiPhaseProvider.get());
    injectDataLayerManager(instance, dataLayerManagerProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    // This is the last write of the call. If an earlier get throws, for example the fourth, the
    // toast host and both info providers are already set while apiPhaseProvider and the fields
    // after it keep their old values.
    injectNaverPayAuthKeypadAnalytics(instance, naverPayAuthKeypadAnalyticsProvider.get());
  }

  /**
   * The annotation records the activity field this setter targets; every setter below follows the
   * same pattern of one direct assignment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.stackableToastHost")
  public static void injectStackableToastHost(NPayExQrBridgeActivity instance,
      StackableToastHost stackableToastHost) {
    // There is no null check, so whatever the provider returned, null included, is stored
    // unchanged.
    instance.stackableToastHost = stackableToastHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(NPayExQrBridgeActivity instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(NPayExQrBridgeActivity instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.apiPhaseProvider")
  public static void injectApiPhaseProvider(NPayExQrBridgeActivity instance,
      ApiPhaseResolver apiPhaseProvider) {
    instance.apiPhaseProvider = apiPhaseProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.dataLayerManager")
  public static void injectDataLayerManager(NPayExQrBridgeActivity instance,
      DataLayerManager dataLayerManager) {
    instance.dataLayerManager = dataLayerManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.authSession")
  public static void injectAuthSession(NPayExQrBridgeActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity.naverPayAuthKeypadAnalytics")
  public static void injectNaverPayAuthKeypadAnalytics(NPayExQrBridgeActivity instance,
      NoopKeypadAuthenticator naverPayAuthKeypadAnalytics) {
    instance.naverPayAuthKeypadAnalytics = naverPayAuthKeypadAnalytics;
  }
}
