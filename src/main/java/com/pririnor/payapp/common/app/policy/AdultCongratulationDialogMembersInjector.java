/*
 * Fills the three injected fields of AdultCongratulationDialogFragment: an AgePolicyResolver, a
 * LauncherIconManager and a WebViewNavigator. injectMembers takes one value from each provider and
 * writes it through a static per-field method. Those static methods assign the fields directly, so
 * the fields must stay accessible from this package. injectMembers itself has no guard against
 * repeat calls; in the document that guard is the injected flag in BaseHiltDialogFragment, which
 * reaches this work through PolicyDialogInjector.
 */
package com.pririnor.payapp.common.app.policy;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.preferences.LauncherIconManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdultCongratulationDialogMembersInjector implements dagger.MembersInjector<AdultCongratulationDialogFragment> {
  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public final Provider<LauncherIconManager> launcherIconManagerProvider;

  /**
   * The provider and the field are named inAppBrowser, but the type they carry is
   * WebViewNavigator.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public AdultCongratulationDialogMembersInjector(
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider,
      Provider<WebViewNavigator> inAppBrowserProvider) {
    this.agePolicyResolverProvider = agePolicyResolverProvider;
    this.launcherIconManagerProvider = launcherIconManagerProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
  }

  public static dagger.MembersInjector<AdultCongratulationDialogFragment> create(
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider,
      Provider<WebViewNavigator> inAppBrowserProvider) {
    return new AdultCongratulationDialogMembersInjector(agePolicyResolverProvider, launcherIconManagerProvider, inAppBrowserProvider);
  }

  @Override
  public void injectMembers(AdultCongratulationDialogFragment instance) {
    // Each call pulls a fresh value from every provider and overwrites all three fields, so
    // calling it twice replaces the earlier objects.
    injectAgePolicyResolver(instance, agePolicyResolverProvider.get());
    injectLauncherIconManager(instance, launcherIconManagerProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
  }

  /**
   * The signature string names the exact field this method writes and has to change if that field
   * is renamed or moved.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment.agePolicyResolver")
  public static void injectAgePolicyResolver(AdultCongratulationDialogFragment instance,
      AgePolicyResolver agePolicyResolver) {
    instance.agePolicyResolver = agePolicyResolver;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment.launcherIconManager")
  public static void injectLauncherIconManager(AdultCongratulationDialogFragment instance,
      LauncherIconManager launcherIconManager) {
    instance.launcherIconManager = launcherIconManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment.inAppBrowser")
  public static void injectInAppBrowser(AdultCongratulationDialogFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }
}
