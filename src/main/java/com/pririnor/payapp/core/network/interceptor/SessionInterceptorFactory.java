/*
 * Dagger factory that combines an AuthSession, a DeviceInfo2 and an AuthInfo into a new
 * AuthInterceptor. get resolves the three providers in that order and forwards them to
 * newInstance. Every call yields a separate interceptor, and the metadata names no scope.
 */
package com.pririnor.payapp.core.network.interceptor;

import com.pririnor.payapp.core.auth.AuthInfo;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.http3.DeviceInfo2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionInterceptorFactory implements Factory<AuthInterceptor> {
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DeviceInfo2> deviceInfoProvider;

  /**
   * Supplies the AuthInfo that the interceptor receives under the name browserSession.
   */
  public final Provider<AuthInfo> browserSessionProvider;

  public SessionInterceptorFactory(Provider<AuthSession> authSessionProvider,
      Provider<DeviceInfo2> deviceInfoProvider, Provider<AuthInfo> browserSessionProvider) {
    this.authSessionProvider = authSessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.browserSessionProvider = browserSessionProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(authSessionProvider.get(), deviceInfoProvider.get(), browserSessionProvider.get());
  }

  public static SessionInterceptorFactory create(Provider<AuthSession> authSessionProvider,
      Provider<DeviceInfo2> deviceInfoProvider, Provider<AuthInfo> browserSessionProvider) {
    return new SessionInterceptorFactory(authSessionProvider, deviceInfoProvider, browserSessionProvider);
  }

  /**
   * Static path for building the interceptor from already-resolved values, in the same argument
   * order as get.
   */
  public static AuthInterceptor newInstance(AuthSession authSession, DeviceInfo2 deviceInfo,
      AuthInfo browserSession) {
    return new AuthInterceptor(authSession, deviceInfo, browserSession);
  }
}
