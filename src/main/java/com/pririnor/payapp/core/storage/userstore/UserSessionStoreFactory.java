/*
 * Produces UserDataStoreFactoryImpl objects from three inputs: the application Context, an
 * AppCoroutineScope and an AuthSession. An instance keeps the three providers; get() resolves them
 * and forwards the values to the static newInstance, which calls the constructor. create() is the
 * static way to build the factory itself from the same providers. The Context comes from the
 * binding qualified as ApplicationContext.
 */
package com.pririnor.payapp.core.storage.userstore;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() builds a separate UserDataStoreFactoryImpl, bound to the AppCoroutineScope and
 * AuthSession that the providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserSessionStoreFactory implements Factory<UserDataStoreFactoryImpl> {
  public final Provider<Context> appContextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * The session is read on each get(), so a store factory built later receives whatever
   * AuthSession the binding returns at that time.
   */
  public final Provider<AuthSession> authSessionProvider;

  public UserSessionStoreFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public UserDataStoreFactoryImpl get() {
    // The providers are resolved left to right: context, scope, then session.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), authSessionProvider.get());
  }

  public static UserSessionStoreFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider) {
    return new UserSessionStoreFactory(appContextProvider, appScopeProvider, authSessionProvider);
  }

  /**
   * The parameter order mirrors the UserDataStoreFactoryImpl constructor: context, coroutine
   * scope, session.
   */
  public static UserDataStoreFactoryImpl newInstance(Context appContext, AppCoroutineScope appScope,
      AuthSession authSession) {
    return new UserDataStoreFactoryImpl(appContext, appScope, authSession);
  }
}
