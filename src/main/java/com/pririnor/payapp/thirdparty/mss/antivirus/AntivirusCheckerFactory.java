/*
 * Dagger factory for AntivirusChecker. It stores providers for the application context, the app
 * coroutine scope, AppChecker and the dispatcher provider. get() reads each of them once, and
 * newInstance passes the values to the constructor in that order. No instance is cached, so each
 * get() yields a new checker; the annotations record Singleton scope and the ApplicationContext
 * qualifier.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus;

import android.content.Context;

import app.di.factory.DispatcherProvider;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AntivirusCheckerFactory implements Factory<AntivirusChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  /**
   * An AppChecker of this type is what AntivirusEngineFactory in this package returns from get().
   */
  public final Provider<AppChecker> appCheckerProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public AntivirusCheckerFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AppChecker> appCheckerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appCheckerProvider = appCheckerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AntivirusChecker get() {
    // Providers are queried left to right; if one throws, the checker is not built and the
    // remaining providers are not called.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), appCheckerProvider.get(), dispatcherProvider.get());
  }

  public static AntivirusCheckerFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AppChecker> appCheckerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AntivirusCheckerFactory(contextProvider, applicationScopeProvider, appCheckerProvider, dispatcherProvider);
  }

  public static AntivirusChecker newInstance(Context context, AppCoroutineScope applicationScope,
      AppChecker appChecker, DispatcherProvider dispatcherProvider) {
    return new AntivirusChecker(context, applicationScope, appChecker, dispatcherProvider);
  }
}
