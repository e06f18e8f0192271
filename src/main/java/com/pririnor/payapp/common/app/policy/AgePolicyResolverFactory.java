/*
 * Creates AgePolicyResolver from five providers: an application Context, AuthSession,
 * AppCommonPreferenceRepository, DevSettingProvider and LauncherIconManager. get() resolves them
 * in constructor order and calls newInstance, which is the only caller of the constructor. The
 * Singleton scope listed in the metadata is not applied by this class, which builds a new resolver
 * on each get(). The LauncherIconManager that AdultCongratulationDialogMembersInjector also
 * injects into the dialog is one of these inputs, so the two may share the same object if that
 * binding is scoped.
 */
package com.pririnor.payapp.common.app.policy;

import android.content.Context;

import app.devsettings.DevSettingProvider;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.preferences.LauncherIconManager;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AgePolicyResolverFactory implements Factory<AgePolicyResolver> {
  /**
   * Carries the ApplicationContext qualifier, so the singleton resolver never keeps a short-lived
   * context alive.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  /**
   * This field is a Provider whose type argument is DevSettingProvider, so
   * devSettingProvider.get() returns the DevSettingProvider object itself.
   */
  public final Provider<DevSettingProvider> devSettingProvider;

  public final Provider<LauncherIconManager> launcherIconManagerProvider;

  public AgePolicyResolverFactory(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider) {
    this.contextProvider = contextProvider;
    this.authSessionProvider = authSessionProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.devSettingProvider = devSettingProvider;
    this.launcherIconManagerProvider = launcherIconManagerProvider;
  }

  @Override
  public AgePolicyResolver get() {
    // Five providers are resolved in order. Every type is distinct, so a reordered argument is
    // caught at compile time.
    return newInstance(contextProvider.get(), authSessionProvider.get(), appCommonPreferenceRepositoryProvider.get(), devSettingProvider.get(), launcherIconManagerProvider.get());
  }

  public static AgePolicyResolverFactory create(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<DevSettingProvider> devSettingProvider,
      Provider<LauncherIconManager> launcherIconManagerProvider) {
    return new AgePolicyResolverFactory(contextProvider, authSessionProvider, appCommonPreferenceRepositoryProvider, devSettingProvider, launcherIconManagerProvider);
  }

  public static AgePolicyResolver newInstance(Context context, AuthSession authSession,
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      DevSettingProvider devSettingProvider, LauncherIconManager launcherIconManager) {
    return new AgePolicyResolver(context, authSession, appCommonPreferenceRepository, devSettingProvider, launcherIconManager);
  }
}
