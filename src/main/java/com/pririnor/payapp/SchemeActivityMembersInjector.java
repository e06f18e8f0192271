/*
 * Dagger members injector that fills five fields of a SchemeActivity from providers: the scheme
 * resolver, feature navigator, in-app browser, one-link transformer and dialog launcher.
 * injectMembers fetches one value from each provider and hands it to a static per-field method
 * that assigns the field directly, so those fields must be reachable from this package. create
 * builds the injector from the providers.
 */
package com.pririnor.payapp;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.scheme.AppsFlyerOneLinkTransformer;
import com.pririnor.payapp.common.app.scheme.SchemeResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import vaccine.store.DialogLauncher;

@DaggerGenerated
@QualifierMetadata
public final class SchemeActivityMembersInjector implements MembersInjector<SchemeActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call; nothing is cached here.
   */
  public final Provider<SchemeResolver> schemeResolverProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<AppsFlyerOneLinkTransformer> oneLinkTransformerProvider;

  /**
   * Supplies the DialogLauncher written to the vaccineLauncher field.
   */
  public final Provider<DialogLauncher> vaccineLauncherProvider;

  public SchemeActivityMembersInjector(Provider<SchemeResolver> schemeResolverProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppsFlyerOneLinkTransformer> oneLinkTransformerProvider,
      Provider<DialogLauncher> vaccineLauncherProvider) {
    this.schemeResolverProvider = schemeResolverProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.oneLinkTransformerProvider = oneLinkTransformerProvider;
    this.vaccineLauncherProvider = vaccineLauncherProvider;
  }

  /**
   * Returns the same injector the constructor would build, typed as the MembersInjector interface.
   */
  public static MembersInjector<SchemeActivity> create(
      Provider<SchemeResolver> schemeResolverProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppsFlyerOneLinkTransformer> oneLinkTransformerProvider,
      Provider<DialogLauncher> vaccineLauncherProvider) {
    return new SchemeActivityMembersInjector(schemeResolverProvider, featureNavigatorProvider, inAppBrowserProvider, oneLinkTransformerProvider, vaccineLauncherProvider);
  }

  @Override
  public void injectMembers(SchemeActivity instance) {
    // Fields are set in this order, so a provider that throws leaves the later fields unset.
    injectSchemeResolver(instance, schemeResolverProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectOneLinkTransformer(instance, oneLinkTransformerProvider.get());
    injectVaccineLauncher(instance, vaccineLauncherProvider.get());
  }

  /**
   * The annotation string names the field that this method writes.
   */
  @InjectedFieldSignature("com.pririnor.payapp.SchemeActivity.schemeResolver")
  public static void injectSchemeResolver(SchemeActivity instance,
      SchemeResolver schemeResolver) {
    // Static, so a value can be set on an instance without any provider, such as an activity built
    // by hand.
    instance.schemeResolver = schemeResolver;
  }

  @InjectedFieldSignature("com.pririnor.payapp.SchemeActivity.featureNavigator")
  public static void injectFeatureNavigator(SchemeActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.SchemeActivity.inAppBrowser")
  public static void injectInAppBrowser(SchemeActivity instance, WebViewNavigator inAppBrowser) {
    // The inAppBrowser field holds a WebViewNavigator, which is the type taken here.
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.SchemeActivity.oneLinkTransformer")
  public static void injectOneLinkTransformer(SchemeActivity instance,
      AppsFlyerOneLinkTransformer oneLinkTransformer) {
    instance.oneLinkTransformer = oneLinkTransformer;
  }

  @InjectedFieldSignature("com.pririnor.payapp.SchemeActivity.vaccineLauncher")
  public static void injectVaccineLauncher(SchemeActivity instance,
      DialogLauncher vaccineLauncher) {
    // Overwrites any earlier value, so calling injectMembers again replaces all five fields.
    instance.vaccineLauncher = vaccineLauncher;
  }
}
