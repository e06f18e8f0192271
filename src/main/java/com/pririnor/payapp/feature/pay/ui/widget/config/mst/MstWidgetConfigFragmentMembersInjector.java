/*
 * Writes six dependencies into the widget-config fragment. injectMembers asks each stored provider
 * for an instance, in field-declaration order, and passes it to a static setter that assigns the
 * matching fragment field directly. The setters are public and static, so a caller can write one
 * field without running the full injector; each annotation string names the field its setter
 * targets.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider;
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.di.factory.DispatcherProvider;

@QualifierMetadata
@DaggerGenerated
public final class MstWidgetConfigFragmentMembersInjector implements MembersInjector<MstWidgetConfigFragment> {
  /**
   * Providers are read on every injectMembers call, so whether two fragments share an instance
   * depends on how each binding is scoped, not on this class.
   */
  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the DispatcherProvider object itself; the fragment field receives that instance, not
   * a provider of it.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayWebPageRouter> payWebPageRouterProvider;

  public final Provider<MstProvider> mstToolsProviderProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public MstWidgetConfigFragmentMembersInjector(
      Provider<AuthSession> authSessionProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider,
      Provider<MstProvider> mstToolsProviderProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    // Providers are stored as given; nothing is fetched until injectMembers runs.
    this.authSessionProvider = authSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payWebPageRouterProvider = payWebPageRouterProvider;
    this.mstToolsProviderProvider = mstToolsProviderProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
  }

  public static MembersInjector<MstWidgetConfigFragment> create(
      Provider<AuthSession> authSessionProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayWebPageRouter> payWebPageRouterProvider,
      Provider<MstProvider> mstToolsProviderProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    // Static factory equivalent to the constructor.
    return new MstWidgetConfigFragmentMembersInjector(authSessionProvider, dispatcherProvider, inAppBrowserProvider, payWebPageRouterProvider, mstToolsProviderProvider, oneDeviceVerifiedStatusStorageProvider);
  }

  @Override
  public void injectMembers(MstWidgetConfigFragment instance) {
    // Each get happens right before its setter; if one throws, fields earlier in this list are
    // already set and later ones keep their previous values.
    injectAuthSession(instance, authSessionProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPayWebPageRouter(instance, payWebPageRouterProvider.get());
    injectMstToolsProvider(instance, mstToolsProviderProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.authSession")
  public static void injectAuthSession(MstWidgetConfigFragment instance, AuthSession authSession) {
    // Assigns the field directly, so the field has to be non-private for this same-package write.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.dispatcherProvider")
  public static void injectDispatcherProvider(MstWidgetConfigFragment instance,
      DispatcherProvider dispatcherProvider) {
    // Overwrites any earlier value; calling a setter twice simply replaces the field.
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.inAppBrowser")
  public static void injectInAppBrowser(MstWidgetConfigFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.payWebPageRouter")
  public static void injectPayWebPageRouter(MstWidgetConfigFragment instance,
      PayWebPageRouter payWebPageRouter) {
    // Like the others, no null check: a provider returning null leaves the field null.
    instance.payWebPageRouter = payWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.mstToolsProvider")
  public static void injectMstToolsProvider(MstWidgetConfigFragment instance,
      MstProvider mstToolsProvider) {
    // Setter and field keep the mstToolsProvider name although the type is MstProvider.
    instance.mstToolsProvider = mstToolsProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragment.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(MstWidgetConfigFragment instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }
}
