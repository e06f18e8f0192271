/*
 * Builds FeatureNotificationCenter from an application Context, an AppCoroutineScope and a
 * DataLayerManager. get() resolves the three providers in constructor order and calls newInstance,
 * and create simply wraps the constructor. The Singleton scope in the metadata is applied by the
 * Dagger component around this factory. Here, newInstance and get always construct a new object,
 * so sharing one instance depends on the component holding the result.
 */
package com.pririnor.payapp.common.app.notification.feature;

import android.content.Context;

import coroutine.AppCoroutineScope;

import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FeatureNotificationCenterFactory implements Factory<FeatureNotificationCenter> {
  /**
   * Qualified as ApplicationContext, so the notification center never holds an Activity context.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public FeatureNotificationCenterFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public FeatureNotificationCenter get() {
    // The three types all differ, so a reordered argument fails to compile instead of passing the
    // wrong dependency.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), dataLayerManagerProvider.get());
  }

  public static FeatureNotificationCenterFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    return new FeatureNotificationCenterFactory(appContextProvider, appScopeProvider, dataLayerManagerProvider);
  }

  public static FeatureNotificationCenter newInstance(Context appContext, AppCoroutineScope appScope,
      DataLayerManager dataLayerManager) {
    return new FeatureNotificationCenter(appContext, appScope, dataLayerManager);
  }
}
