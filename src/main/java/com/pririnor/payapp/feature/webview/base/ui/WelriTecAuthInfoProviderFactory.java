/*
 * Builds the AuthSessionInfoProvider that the fragment injector takes, from an AuthSession and an
 * AuthInfo. get() reads both providers, and newInstance() passes the two values to the constructor
 * in that order.
 */
package com.pririnor.payapp.feature.webview.base.ui;

import com.pririnor.payapp.core.auth.AuthInfo;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecAuthInfoProviderFactory implements Factory<AuthSessionInfoProvider> {
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AuthInfo> authInfoSourceProvider;

  public WelriTecAuthInfoProviderFactory(Provider<AuthSession> authSessionProvider,
      Provider<AuthInfo> authInfoSourceProvider) {
    this.authSessionProvider = authSessionProvider;
    this.authInfoSourceProvider = authInfoSourceProvider;
  }

  @Override
  public AuthSessionInfoProvider get() {
    // authSessionProvider is read before authInfoSourceProvider on every call, and each call
    // constructs a new AuthSessionInfoProvider.
    return newInstance(authSessionProvider.get(), authInfoSourceProvider.get());
  }

  public static WelriTecAuthInfoProviderFactory create(Provider<AuthSession> authSessionProvider,
      Provider<AuthInfo> authInfoSourceProvider) {
    return new WelriTecAuthInfoProviderFactory(authSessionProvider, authInfoSourceProvider);
  }

  /**
   * Static, so a caller that already holds both objects can build one without a factory or
   * providers. No argument is checked here.
   */
  public static AuthSessionInfoProvider newInstance(AuthSession authSession,
      AuthInfo authInfoSource) {
    return new AuthSessionInfoProvider(authSession, authInfoSource);
  }
}
