/*
 * Assembles a DradaRelEventSender from four inputs: the application context, an app-wide coroutine
 * scope, a DataLayerManager and a DradaRelApi. Each field holds a provider, and get() resolves all
 * four before calling newInstance. create builds the factory, and newInstance builds a sender from
 * values already in hand.
 */
package com.pririnor.payapp.common.analytics.dradarel;

import android.content.Context;

import coroutine.AppCoroutineScope;
import datalayer.DataLayerManager;
import dradarel.DradaRelApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is stored as metadata only, and get() caches nothing, so a single shared
 * sender relies on the component wrapping this factory. The qualifier metadata marks the Context
 * input as the Hilt application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DradaRelEventSenderFactory implements Factory<DradaRelEventSender> {
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  /**
   * Despite its name, this yields a DradaRelApi, which is passed as the fourth constructor
   * argument.
   */
  public final Provider<DradaRelApi> dradaRelRepositoryProvider;

  public DradaRelEventSenderFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<DradaRelApi> dradaRelRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
    this.dradaRelRepositoryProvider = dradaRelRepositoryProvider;
  }

  @Override
  public DradaRelEventSender get() {
    // Argument order must match DradaRelEventSender's constructor: context, scope, data layer
    // manager, API.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), dataLayerManagerProvider.get(), dradaRelRepositoryProvider.get());
  }

  /**
   * Stores the four providers without resolving any of them, so no dependency is created until
   * get() runs.
   */
  public static DradaRelEventSenderFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<DradaRelApi> dradaRelRepositoryProvider) {
    return new DradaRelEventSenderFactory(appContextProvider, appScopeProvider, dataLayerManagerProvider, dradaRelRepositoryProvider);
  }

  /**
   * Takes resolved values, so a caller that already holds all four can build a sender without the
   * provider fields. Each call constructs a new sender.
   */
  public static DradaRelEventSender newInstance(Context appContext, AppCoroutineScope appScope,
      DataLayerManager dataLayerManager, DradaRelApi dradaRelRepository) {
    return new DradaRelEventSender(appContext, appScope, dataLayerManager, dradaRelRepository);
  }
}
