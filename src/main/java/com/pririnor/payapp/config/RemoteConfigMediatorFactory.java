/*
 * Dagger factory for RemoteConfigMediator that holds one provider per constructor dependency. On
 * each get it resolves all four and passes them to newInstance in a fixed order. The static create
 * and newInstance methods let callers either build the factory from providers or construct the
 * mediator directly from values they have already resolved.
 */
package com.pririnor.payapp.config;

import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.core.appstate.AppStateProvider;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigMediatorFactory implements Factory<RemoteConfigMediator> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AppStateProvider> appStateProvider;

  public final Provider<AppConfigStore> appConfigProvider;

  /**
   * Supplies a DevSettingProvider, which the mediator receives as its fourth constructor argument
   * under the name configLoader.
   */
  public final Provider<app.devsettings.DevSettingProvider> configLoaderProvider;

  public RemoteConfigMediatorFactory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<AppStateProvider> appStateProvider, Provider<AppConfigStore> appConfigProvider,
      Provider<app.devsettings.DevSettingProvider> configLoaderProvider) {
    this.appScopeProvider = appScopeProvider;
    this.appStateProvider = appStateProvider;
    this.appConfigProvider = appConfigProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  @Override
  public RemoteConfigMediator get() {
    // Arguments are evaluated left to right: scope, app state, config store, then dev settings. A
    // new mediator is built each time.
    return newInstance(appScopeProvider.get(), appStateProvider.get(), appConfigProvider.get(), configLoaderProvider.get());
  }

  public static RemoteConfigMediatorFactory create(Provider<AppCoroutineScope> appScopeProvider,
      Provider<AppStateProvider> appStateProvider, Provider<AppConfigStore> appConfigProvider,
      Provider<app.devsettings.DevSettingProvider> configLoaderProvider) {
    return new RemoteConfigMediatorFactory(appScopeProvider, appStateProvider, appConfigProvider, configLoaderProvider);
  }

  public static RemoteConfigMediator newInstance(AppCoroutineScope appScope,
      AppStateProvider appState, AppConfigStore appConfig, app.devsettings.DevSettingProvider configLoader) {
    return new RemoteConfigMediator(appScope, appState, appConfig, configLoader);
  }
}
