/*
 * Assembles a PelraLinEventSender from seven inputs: the application context, an app-wide
 * coroutine scope, an auth session and auth info, a DataLayerManager, app info and a dev-setting
 * provider. get() resolves every provider at call time and passes the values, in constructor
 * order, through newInstance to the constructor. create only stores the providers.
 */
package com.pririnor.payapp.common.analytics.pelralin;

import android.content.Context;

import app.devsettings.DevSettingProvider;
import com.pririnor.payapp.core.auth.AuthInfo;
import com.pririnor.payapp.core.auth.AuthSession;
import coroutine.AppCoroutineScope;
import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded as metadata only, and the Context input is qualified as the Hilt
 * application context. get() itself caches no sender.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PelraLinEventSenderFactory implements Factory<PelraLinEventSender> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies an AuthInfo even though the field name speaks of a browser session. The value fills
   * the constructor's fourth slot, right after the AuthSession.
   */
  public final Provider<AuthInfo> browserSessionProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public final Provider<PelraLinAppInfo> pelraLinAppInfoProvider;

  /**
   * This field is a Provider of DevSettingProvider that is itself named devSettingProvider. get()
   * therefore calls get() on it to reach the DevSettingProvider value that is passed as the last
   * argument.
   */
  public final Provider<DevSettingProvider> devSettingProvider;

  public PelraLinEventSenderFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<AuthInfo> browserSessionProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<PelraLinAppInfo> pelraLinAppInfoProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
    this.browserSessionProvider = browserSessionProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
    this.pelraLinAppInfoProvider = pelraLinAppInfoProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public PelraLinEventSender get() {
    // Java evaluates arguments left to right, so the context is fetched first and the dev settings
    // last. Each call asks all seven providers again and builds a new sender.
    return newInstance(contextProvider.get(), appScopeProvider.get(), authSessionProvider.get(), browserSessionProvider.get(), dataLayerManagerProvider.get(), pelraLinAppInfoProvider.get(), devSettingProvider.get());
  }

  public static PelraLinEventSenderFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<AuthInfo> browserSessionProvider,
      Provider<DataLayerManager> dataLayerManagerProvider,
      Provider<PelraLinAppInfo> pelraLinAppInfoProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new PelraLinEventSenderFactory(contextProvider, appScopeProvider, authSessionProvider, browserSessionProvider, dataLayerManagerProvider, pelraLinAppInfoProvider, devSettingProvider);
  }

  /**
   * The parameter named pelraLinAppInfoProvider is an PelraLinAppInfo value that has already been
   * resolved, not a provider.
   */
  public static PelraLinEventSender newInstance(Context context, AppCoroutineScope appScope,
      AuthSession authSession, AuthInfo browserSession, DataLayerManager dataLayerManager,
      PelraLinAppInfo pelraLinAppInfoProvider, DevSettingProvider devSettingProvider) {
    return new PelraLinEventSender(context, appScope, authSession, browserSession, dataLayerManager, pelraLinAppInfoProvider, devSettingProvider);
  }
}
