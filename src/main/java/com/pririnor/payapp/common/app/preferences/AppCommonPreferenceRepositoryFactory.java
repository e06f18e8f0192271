/*
 * Builds AppCommonPreferenceRepository instances for dependency injection from four providers: the
 * application context, dev settings, the app coroutine scope and the auth session. The component
 * calls create once with the providers, then calls get whenever it needs a repository. get
 * resolves each provider and hands the values to newInstance, which calls the constructor. The
 * recorded scope is Singleton, but this class stores no instance, so every get call builds a new
 * repository.
 */
package com.pririnor.payapp.common.app.preferences;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import app.devsettings.DevSettingProvider;
import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppCommonPreferenceRepositoryFactory implements Factory<AppCommonPreferenceRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  public AppCommonPreferenceRepositoryFactory(Provider<Context> contextProvider,
      Provider<DevSettingProvider> devSettingProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<AuthSession> authSessionProvider) {
    this.contextProvider = contextProvider;
    this.devSettingProvider = devSettingProvider;
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public AppCommonPreferenceRepository get() {
    // Providers are resolved left to right in constructor parameter order, so an exception from
    // one provider stops the later ones from being asked.
    return newInstance(contextProvider.get(), devSettingProvider.get(), appScopeProvider.get(), authSessionProvider.get());
  }

  public static AppCommonPreferenceRepositoryFactory create(Provider<Context> contextProvider,
      Provider<DevSettingProvider> devSettingProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<AuthSession> authSessionProvider) {
    return new AppCommonPreferenceRepositoryFactory(contextProvider, devSettingProvider, appScopeProvider, authSessionProvider);
  }

  /**
   * Static so that code already holding the four values can build a repository without going
   * through any provider.
   */
  public static AppCommonPreferenceRepository newInstance(Context context,
      DevSettingProvider devSettingProvider, AppCoroutineScope appScope, AuthSession authSession) {
    return new AppCommonPreferenceRepository(context, devSettingProvider, appScope, authSession);
  }
}
