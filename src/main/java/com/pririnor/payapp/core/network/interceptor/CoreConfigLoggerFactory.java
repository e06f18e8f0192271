/*
 * Dagger factory producing UserAgentInterceptor2 instances, each built from the AppInfo2 its
 * provider returns when get runs. create and newInstance offer the same steps without a component.
 */
package com.pririnor.payapp.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.info.AppInfo2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreConfigLoggerFactory implements Factory<UserAgentInterceptor2> {
  public final Provider<AppInfo2> coreAppConfigProvider;

  public CoreConfigLoggerFactory(Provider<AppInfo2> coreAppConfigProvider) {
    this.coreAppConfigProvider = coreAppConfigProvider;
  }

  @Override
  public UserAgentInterceptor2 get() {
    // No caching: two calls yield two interceptors, each from a fresh provider lookup.
    return newInstance(coreAppConfigProvider.get());
  }

  public static CoreConfigLoggerFactory create(Provider<AppInfo2> coreAppConfigProvider) {
    return new CoreConfigLoggerFactory(coreAppConfigProvider);
  }

  /**
   * Static constructor path that takes an AppInfo2 directly.
   */
  public static UserAgentInterceptor2 newInstance(AppInfo2 coreAppConfig) {
    return new UserAgentInterceptor2(coreAppConfig);
  }
}
