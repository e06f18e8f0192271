/*
 * Builds CommonPreferencesRepository objects from a Context, an AppCoroutineScope and an
 * AuthSession. The three providers are stored at construction and resolved only inside get(). They
 * are resolved in the order context, scope, session, which matches the parameter order newInstance
 * passes to the repository constructor.
 */
package com.pririnor.payapp.common.preferences;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and the ApplicationContext qualifier are recorded here only as metadata. The
 * Context must come from the binding under that qualifier. Keeping a single repository is left to
 * the component, because get() calls the constructor every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonPreferencesRepositoryFactory implements Factory<CommonPreferencesRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  public CommonPreferencesRepositoryFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AuthSession> authSessionProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public CommonPreferencesRepository get() {
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), authSessionProvider.get());
  }

  public static CommonPreferencesRepositoryFactory create(
      Provider<Context> contextProvider, Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<AuthSession> authSessionProvider) {
    return new CommonPreferencesRepositoryFactory(contextProvider, applicationScopeProvider, authSessionProvider);
  }

  public static CommonPreferencesRepository newInstance(Context context,
      AppCoroutineScope applicationScope, AuthSession authSession) {
    return new CommonPreferencesRepository(context, applicationScope, authSession);
  }
}
