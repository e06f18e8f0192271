/*
 * Dagger factory building NLoginAuthenticator from the application Context, the app coroutine
 * scope and a DispatcherProvider. get resolves all three in that order and forwards them to
 * newInstance. The scope metadata is empty, so this binding carries no scope marker, and get
 * returns a new authenticator on each call.
 */
package com.pririnor.payapp.core.auth.provider.nlogin;

import android.content.Context;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class NLoginAuthenticatorFactory implements Factory<NLoginAuthenticator> {
  public final Provider<Context> contextProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Supplies the DispatcherProvider that the authenticator receives as its third argument, named
   * settings there.
   */
  public final Provider<DispatcherProvider> settingsProvider;

  public NLoginAuthenticatorFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> settingsProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NLoginAuthenticator get() {
    return newInstance(contextProvider.get(), appScopeProvider.get(), settingsProvider.get());
  }

  public static NLoginAuthenticatorFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> settingsProvider) {
    return new NLoginAuthenticatorFactory(contextProvider, appScopeProvider, settingsProvider);
  }

  /**
   * Direct construction path; arguments go to the constructor in the same order get uses.
   */
  public static NLoginAuthenticator newInstance(Context context, AppCoroutineScope appScope,
      DispatcherProvider settings) {
    return new NLoginAuthenticator(context, appScope, settings);
  }
}
