/*
 * Fills three fields of an AppInfoFragment from providers held since construction. injectMembers
 * pulls one value from each provider and hands it to a static setter that writes the fragment
 * field directly, so those fields must be reachable from this package. The static setters can also
 * be called one at a time with a ready value, without going through the providers.
 */
package com.pririnor.payapp.common.app.setting.appinfo;

import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.core.auth.AuthInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.webview.nav.WebViewNavigator;

@DaggerGenerated
@QualifierMetadata
public final class AppInfoFragment_MembersInjector implements MembersInjector<AppInfoFragment> {
  /**
   * Supplies the AppConfigStore written to the fragment field named appConfigProvider; that field
   * receives a store, not a provider.
   */
  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<AuthInfo> browserSessionProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public AppInfoFragment_MembersInjector(Provider<AppConfigStore> appConfigProvider,
      Provider<AuthInfo> browserSessionProvider,
      Provider<WebViewNavigator> inAppBrowserProvider) {
    this.appConfigProvider = appConfigProvider;
    this.browserSessionProvider = browserSessionProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
  }

  public static MembersInjector<AppInfoFragment> create(Provider<AppConfigStore> appConfigProvider,
      Provider<AuthInfo> browserSessionProvider,
      Provider<WebViewNavigator> inAppBrowserProvider) {
    return new AppInfoFragment_MembersInjector(appConfigProvider, browserSessionProvider, inAppBrowserProvider);
  }

  @Override
  public void injectMembers(AppInfoFragment instance) {
    // Each call asks every provider afresh, so whether the fragment gets a shared or a new
    // instance depends on each provider's binding; the order is config store, then AuthInfo, then
    // WebViewNavigator.
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectBrowserSession(instance, browserSessionProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment.appConfigProvider")
  public static void injectAppConfigProvider(AppInfoFragment instance,
      AppConfigStore appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment.browserSession")
  public static void injectBrowserSession(AppInfoFragment instance, AuthInfo browserSession) {
    instance.browserSession = browserSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment.inAppBrowser")
  public static void injectInAppBrowser(AppInfoFragment instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }
}
