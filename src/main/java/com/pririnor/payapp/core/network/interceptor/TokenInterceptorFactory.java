/*
 * Dagger factory that hands an AuthSession to a new HttpStatusInterceptor. get resolves the
 * session from its provider on each call and delegates construction to newInstance.
 */
package com.pririnor.payapp.core.network.interceptor;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenInterceptorFactory implements Factory<HttpStatusInterceptor> {
  /**
   * The only dependency, asked for again each time get runs.
   */
  public final Provider<AuthSession> authSessionProvider;

  public TokenInterceptorFactory(Provider<AuthSession> authSessionProvider) {
    this.authSessionProvider = authSessionProvider;
  }

  @Override
  public HttpStatusInterceptor get() {
    return newInstance(authSessionProvider.get());
  }

  public static TokenInterceptorFactory create(Provider<AuthSession> authSessionProvider) {
    return new TokenInterceptorFactory(authSessionProvider);
  }

  /**
   * Builds the interceptor directly from a session the caller supplies.
   */
  public static HttpStatusInterceptor newInstance(AuthSession authSession) {
    return new HttpStatusInterceptor(authSession);
  }
}
