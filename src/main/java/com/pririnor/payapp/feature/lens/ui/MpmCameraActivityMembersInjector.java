/*
 * Sets the seven injected fields of MpmCameraActivity from Dagger providers. The providers are
 * stored at construction, either directly or through create(). On each call, injectMembers() calls
 * get() once on every provider and hands the value to the matching static setter, which writes the
 * field directly. The static setters can also be called alone to set a single field, and the
 * InjectedFieldSignature on each names the field it writes. Because the setters write the
 * activity's fields directly, those fields cannot be private.
 */
package com.pririnor.payapp.feature.lens.ui;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.support.AppTerminator;
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker;

import app.webview.nav.WebViewNavigator;

import vaccine.store.DialogLauncher;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MpmCameraActivityMembersInjector implements MembersInjector<MpmCameraActivity> {
  public final Provider<FeatureNavigator> featureNavigatorProvider;

  /**
   * Provider fields are named after the activity fields they fill, not after their types, so
   * inAppBrowserProvider yields a WebViewNavigator and welriTecMpmInitializerProvider yields an
   * MpmPaymentLauncher.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<DialogLauncher> vaccineLauncherProvider;

  public final Provider<PayAuthChecker> payAuthCheckerProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<MpmPaymentLauncher> welriTecMpmInitializerProvider;

  public final Provider<AppTerminator> appTerminatorProvider;

  /**
   * Only stores the providers; no instance is requested until injectMembers runs.
   */
  public MpmCameraActivityMembersInjector(Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider, Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider, Provider<AuthSession> authSessionProvider,
      Provider<MpmPaymentLauncher> welriTecMpmInitializerProvider,
      Provider<AppTerminator> appTerminatorProvider) {
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.vaccineLauncherProvider = vaccineLauncherProvider;
    this.payAuthCheckerProvider = payAuthCheckerProvider;
    this.authSessionProvider = authSessionProvider;
    this.welriTecMpmInitializerProvider = welriTecMpmInitializerProvider;
    this.appTerminatorProvider = appTerminatorProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MpmCameraActivity> create(
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider, Provider<DialogLauncher> vaccineLauncherProvider,
      Provider<PayAuthChecker> payAuthCheckerProvider, Provider<AuthSession> authSessionProvider,
      Provider<MpmPaymentLauncher> welriTecMpmInitializerProvider,
      Provider<AppTerminator> appTerminatorProvider) {
    return new MpmCameraActivityMembersInjector(featureNavigatorProvider, inAppBrowserProvider, vaccineLauncherProvider, payAuthCheckerProvider, authSessionProvider, welriTecMpmInitializerProvider, appTerminatorProvider);
  }

  @Override
  public void injectMembers(MpmCameraActivity instance) {
    // Fields are assigned in this fixed order with one get() per provider. If a provider throws,
    // the fields before it stay set and the ones after it stay unassigned.
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectVaccineLauncher(instance, vaccineLauncherProvider.get());
    injectPayAuthChecker(instance, payAuthCheckerProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectWelriTecMpmInitializer(instance, welriTecMpmInitializerProvider.get());
    injectAppTerminator(instance, appTerminatorProvider.get());
  }

  /**
   * Each static setter is a plain field write: it does not check the value for null and does not
   * call a provider.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.featureNavigator")
  public static void injectFeatureNavigator(MpmCameraActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.inAppBrowser")
  public static void injectInAppBrowser(MpmCameraActivity instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.vaccineLauncher")
  public static void injectVaccineLauncher(MpmCameraActivity instance,
      DialogLauncher vaccineLauncher) {
    instance.vaccineLauncher = vaccineLauncher;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.payAuthChecker")
  public static void injectPayAuthChecker(MpmCameraActivity instance,
      PayAuthChecker payAuthChecker) {
    instance.payAuthChecker = payAuthChecker;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.authSession")
  public static void injectAuthSession(MpmCameraActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.welriTecMpmInitializer")
  public static void injectWelriTecMpmInitializer(MpmCameraActivity instance,
      MpmPaymentLauncher welriTecMpmInitializer) {
    instance.welriTecMpmInitializer = welriTecMpmInitializer;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraActivity.appTerminator")
  public static void injectAppTerminator(MpmCameraActivity instance, AppTerminator appTerminator) {
    instance.appTerminator = appTerminator;
  }
}
