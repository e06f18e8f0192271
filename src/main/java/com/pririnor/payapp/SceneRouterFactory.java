/*
 * Dagger factory that builds a SceneRouter from six providers: an application-qualified context, a
 * coroutine scope, the app config store, the auth session, the data layer manager and the
 * permission rationale skip manager. get resolves each provider in constructor order and hands the
 * values to newInstance, which calls the SceneRouter constructor. create is the static way to
 * build the factory.
 */
package com.pririnor.payapp;

import android.content.Context;

import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import datalayer.DataLayerManager;

import rationale.PhonePermissionRationaleSkipManager;

/**
 * The qualifier metadata marks the context dependency as the application context, not an activity
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SceneRouterFactory implements Factory<SceneRouter> {
  public final Provider<Context> contextProvider;

  /**
   * Yields the AppCoroutineScope passed as appScope.
   */
  public final Provider<AppCoroutineScope> routerDependencyProvider;

  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Yields the DataLayerManager passed to newInstance.
   */
  public final Provider<DataLayerManager> sceneDependencyProvider;

  /**
   * Yields the PhonePermissionRationaleSkipManager passed as the mstDataProvider argument.
   */
  public final Provider<PhonePermissionRationaleSkipManager> sceneServiceProvider;

  public SceneRouterFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> routerDependencyProvider,
      Provider<AppConfigStore> appConfigProvider, Provider<AuthSession> authSessionProvider,
      Provider<DataLayerManager> sceneDependencyProvider,
      Provider<PhonePermissionRationaleSkipManager> sceneServiceProvider) {
    this.contextProvider = contextProvider;
    this.routerDependencyProvider = routerDependencyProvider;
    this.appConfigProvider = appConfigProvider;
    this.authSessionProvider = authSessionProvider;
    this.sceneDependencyProvider = sceneDependencyProvider;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public SceneRouter get() {
    // Nothing is cached: each get resolves all six providers and builds a new router, so any
    // sharing must come from the providers themselves.
    return newInstance(contextProvider.get(), routerDependencyProvider.get(), appConfigProvider.get(), authSessionProvider.get(), sceneDependencyProvider.get(), sceneServiceProvider.get());
  }

  public static SceneRouterFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> routerDependencyProvider,
      Provider<AppConfigStore> appConfigProvider, Provider<AuthSession> authSessionProvider,
      Provider<DataLayerManager> sceneDependencyProvider,
      Provider<PhonePermissionRationaleSkipManager> sceneServiceProvider) {
    return new SceneRouterFactory(contextProvider, routerDependencyProvider, appConfigProvider, authSessionProvider, sceneDependencyProvider, sceneServiceProvider);
  }

  /**
   * The argument order must match the SceneRouter constructor, and get passes its values in this
   * same order.
   */
  public static SceneRouter newInstance(Context context, AppCoroutineScope appScope,
      AppConfigStore appConfigStore, AuthSession authSession, DataLayerManager dataLayerManager,
      PhonePermissionRationaleSkipManager mstDataProvider) {
    return new SceneRouter(context, appScope, appConfigStore, authSession, dataLayerManager, mstDataProvider);
  }
}
