/*
 * Builds WidgetRefreshableImpl objects for Dagger from four injected Providers: the application
 * Context, an AuthSession, a DataLayerManager and an AppCoroutineScope. get() reads each Provider
 * once, in that order, and passes the values positionally to newInstance(), which calls the
 * constructor. create() only wraps the four Providers in a new factory.
 */
package com.pririnor.payapp.common.app.widget.appwidget;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata marks the result as Singleton-scoped and the Context as the application context;
 * any caching of a single instance happens in the component, not in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WidgetRefreshableImplFactory implements Factory<WidgetRefreshableImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public WidgetRefreshableImplFactory(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.authSessionProvider = authSessionProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public WidgetRefreshableImpl get() {
    // Every Provider is read on each call, so each new instance gets whatever those Providers
    // return at that moment.
    return newInstance(contextProvider.get(), authSessionProvider.get(), dataLayerManagerProvider.get(), applicationScopeProvider.get());
  }

  public static WidgetRefreshableImplFactory create(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new WidgetRefreshableImplFactory(contextProvider, authSessionProvider, dataLayerManagerProvider, applicationScopeProvider);
  }

  public static WidgetRefreshableImpl newInstance(Context context, AuthSession authSession,
      DataLayerManager dataLayerManager, AppCoroutineScope applicationScope) {
    return new WidgetRefreshableImpl(context, authSession, dataLayerManager, applicationScope);
  }
}
