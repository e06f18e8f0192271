/*
 * Dagger factory for MssChecker with five dependencies: application context, app coroutine scope,
 * app state provider, dispatcher provider and AntivirusChecker. get() reads every provider once
 * per call and forwards the values to newInstance, which invokes the constructor in the same
 * argument order. The factory holds only the providers, so repeated get() calls construct separate
 * checkers. The Singleton scope and ApplicationContext qualifier appear only as annotations.
 */
package com.pririnor.payapp.thirdparty.mss;

import android.content.Context;

import app.di.factory.DispatcherProvider;

import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MssCheckerFactory implements Factory<MssChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<AppStateProvider> appStateProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Obtained on every get() call, before the constructor runs, together with the other four
   * values.
   */
  public final Provider<AntivirusChecker> antivirusCheckerProvider;

  public MssCheckerFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appStateProvider = appStateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.antivirusCheckerProvider = antivirusCheckerProvider;
  }

  @Override
  public MssChecker get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order and
    // an exception from one means the later ones are never called.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), appStateProvider.get(), dispatcherProvider.get(), antivirusCheckerProvider.get());
  }

  public static MssCheckerFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AntivirusChecker> antivirusCheckerProvider) {
    return new MssCheckerFactory(contextProvider, applicationScopeProvider, appStateProvider, dispatcherProvider, antivirusCheckerProvider);
  }

  /**
   * Static constructor path; a caller passing values directly must keep the same five-argument
   * order.
   */
  public static MssChecker newInstance(Context context, AppCoroutineScope applicationScope,
      AppStateProvider appStateProvider, DispatcherProvider dispatcherProvider,
      AntivirusChecker antivirusChecker) {
    return new MssChecker(context, applicationScope, appStateProvider, dispatcherProvider, antivirusChecker);
  }
}
