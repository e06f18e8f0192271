/*
 * Dagger factory that builds a BasicAuthInterceptor from an AppInfo2 supplied by its provider. get
 * resolves the AppInfo2 and constructs a new interceptor on each call.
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
public final class CoreConfigInterceptorFactory implements Factory<BasicAuthInterceptor> {
  /**
   * The interceptor's only dependency, asked for a value each time get runs.
   */
  public final Provider<AppInfo2> coreAppConfigProvider;

  public CoreConfigInterceptorFactory(Provider<AppInfo2> coreAppConfigProvider) {
    this.coreAppConfigProvider = coreAppConfigProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    return newInstance(coreAppConfigProvider.get());
  }

  public static CoreConfigInterceptorFactory create(
      Provider<AppInfo2> coreAppConfigProvider) {
    return new CoreConfigInterceptorFactory(coreAppConfigProvider);
  }

  /**
   * Lets code build the interceptor from an AppInfo2 it already holds, bypassing the provider.
   */
  public static BasicAuthInterceptor newInstance(AppInfo2 coreAppConfig) {
    return new BasicAuthInterceptor(coreAppConfig);
  }
}
