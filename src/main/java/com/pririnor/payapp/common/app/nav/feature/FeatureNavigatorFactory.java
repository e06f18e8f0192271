/*
 * Creates FeatureNavigator objects from an application Context, an AuthSession and an
 * AppCoroutineScope. get() reads the three providers in that order and passes the values to
 * newInstance, which calls the constructor in the same order.
 */
package com.pririnor.payapp.common.app.nav.feature;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() still builds a new navigator on each call, so
 * one shared instance can only come from whatever caches this factory's output.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FeatureNavigatorFactory implements Factory<FeatureNavigator> {
  public final Provider<Context> appContextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public FeatureNavigatorFactory(Provider<Context> appContextProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppCoroutineScope> appScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.authSessionProvider = authSessionProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public FeatureNavigator get() {
    return newInstance(appContextProvider.get(), authSessionProvider.get(), appScopeProvider.get());
  }

  /**
   * A plain static alias for the constructor. The three providers are stored, not read, until
   * get() runs.
   */
  public static FeatureNavigatorFactory create(Provider<Context> appContextProvider,
      Provider<AuthSession> authSessionProvider, Provider<AppCoroutineScope> appScopeProvider) {
    return new FeatureNavigatorFactory(appContextProvider, authSessionProvider, appScopeProvider);
  }

  public static FeatureNavigator newInstance(Context appContext, AuthSession authSession,
      AppCoroutineScope appScope) {
    return new FeatureNavigator(appContext, authSession, appScope);
  }
}
