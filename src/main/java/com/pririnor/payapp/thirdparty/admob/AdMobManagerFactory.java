/*
 * Dagger factory for AdMobManager. get() pulls the application context, the app-wide coroutine
 * scope and the dispatcher provider from their providers and passes them to newInstance, which
 * constructs the manager with them in that order. No instance is held here, so each get() creates
 * a new AdMobManager; the annotations only record Singleton scope and the ApplicationContext
 * qualifier on the Context.
 */
package com.pririnor.payapp.thirdparty.admob;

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
public final class AdMobManagerFactory implements Factory<AdMobManager> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public AdMobManagerFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AdMobManager get() {
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor, taking the three providers in the same
   * order.
   */
  public static AdMobManagerFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AdMobManagerFactory(contextProvider, applicationScopeProvider, dispatcherProvider);
  }

  /**
   * Lets a caller build the manager from dependencies it already holds, without going through the
   * providers.
   */
  public static AdMobManager newInstance(Context context, AppCoroutineScope applicationScope,
      DispatcherProvider dispatcherProvider) {
    return new AdMobManager(context, applicationScope, dispatcherProvider);
  }
}
