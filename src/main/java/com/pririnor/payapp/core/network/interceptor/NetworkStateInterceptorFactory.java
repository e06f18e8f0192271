/*
 * Dagger factory that builds a NetworkStateInterceptor from the application Context, the app
 * coroutine scope and a NetworkStateSource. Each get resolves the three providers left to right
 * and hands the results to newInstance, which calls the constructor. No interceptor is kept
 * between calls, and the empty scope metadata marks the binding as unscoped.
 */
package com.pririnor.payapp.core.network.interceptor;

import android.content.Context;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.NetworkStateSource;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkStateInterceptorFactory implements Factory<NetworkStateInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Holds a NetworkStateSource; the name networkStateProvider reappears for the third constructor
   * argument.
   */
  public final Provider<NetworkStateSource> networkStateProvider;

  public NetworkStateInterceptorFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<NetworkStateSource> networkStateProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public NetworkStateInterceptor get() {
    return newInstance(contextProvider.get(), appScopeProvider.get(), networkStateProvider.get());
  }

  public static NetworkStateInterceptorFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<NetworkStateSource> networkStateProvider) {
    return new NetworkStateInterceptorFactory(contextProvider, appScopeProvider, networkStateProvider);
  }

  /**
   * The argument order here matches the constructor, so get and direct callers build identical
   * objects from identical inputs.
   */
  public static NetworkStateInterceptor newInstance(Context appContext, AppCoroutineScope appScope,
      NetworkStateSource networkStateProvider) {
    return new NetworkStateInterceptor(appContext, appScope, networkStateProvider);
  }
}
