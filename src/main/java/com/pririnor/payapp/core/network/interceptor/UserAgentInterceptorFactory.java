/*
 * Dagger factory for HttpBodyLogger, which needs no dependencies. create returns one factory
 * shared through a holder class, and get builds a new logger per call.
 */
package com.pririnor.payapp.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserAgentInterceptorFactory implements Factory<HttpBodyLogger> {
  @Override
  public HttpBodyLogger get() {
    return newInstance();
  }

  public static UserAgentInterceptorFactory create() {
    return UserAgentInterceptorHolder.INSTANCE;
  }

  public static HttpBodyLogger newInstance() {
    return new HttpBodyLogger();
  }

  /**
   * Initialized lazily the first time create reads INSTANCE.
   */
  public static final class UserAgentInterceptorHolder {
    public static final UserAgentInterceptorFactory INSTANCE = new UserAgentInterceptorFactory();
  }
}
