/*
 * Builds a PaymentPreferencesRepository from an Android Context, the auth session, the shared
 * CommonPreferencesRepository and the application coroutine scope. create() stores the four
 * providers, get() resolves them in that order, and newInstance forwards them to the constructor.
 * The repository built here is itself a dependency of PaymentInMemoryRepositoryFactory and
 * PaymentRepositoryFactory.
 */
package com.pririnor.payapp.feature.pay.core.support;

import android.content.Context;

import com.pririnor.payapp.common.preferences.CommonPreferencesRepository;
import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPreferencesRepositoryFactory implements Factory<PaymentPreferencesRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public PaymentPreferencesRepositoryFactory(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.authSessionProvider = authSessionProvider;
    this.commonPreferencesRepositoryProvider = commonPreferencesRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public PaymentPreferencesRepository get() {
    // Resolves all four providers on each call and returns a fresh repository. The class keeps no
    // instance despite its Singleton scope metadata.
    return newInstance(contextProvider.get(), authSessionProvider.get(), commonPreferencesRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static PaymentPreferencesRepositoryFactory create(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<CommonPreferencesRepository> commonPreferencesRepositoryProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new PaymentPreferencesRepositoryFactory(contextProvider, authSessionProvider, commonPreferencesRepositoryProvider, applicationScopeProvider);
  }

  // Direct construction path for callers that already hold the values, with the same parameter
  // order as the constructor.
  public static PaymentPreferencesRepository newInstance(Context context, AuthSession authSession,
      CommonPreferencesRepository commonPreferencesRepository,
      AppCoroutineScope applicationScope) {
    return new PaymentPreferencesRepository(context, authSession, commonPreferencesRepository, applicationScope);
  }
}
