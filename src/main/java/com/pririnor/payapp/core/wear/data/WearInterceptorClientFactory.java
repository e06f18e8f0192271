/*
 * Supplies WearHttpLoggingRepository to Dagger by wrapping an HttpBodyLogger. The static create()
 * builds the factory from a logger provider. get() resolves that provider and passes the logger to
 * newInstance, which calls the repository constructor.
 */
package com.pririnor.payapp.core.wear.data;

import com.pririnor.payapp.core.network.interceptor.HttpBodyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() wraps the HttpBodyLogger from its provider in a new WearHttpLoggingRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearInterceptorClientFactory implements Factory<WearHttpLoggingRepository> {
  /**
   * This is the only dependency; its binding decides whether repositories share one logger or each
   * receive a new one.
   */
  public final Provider<HttpBodyLogger> networkInterceptorProvider;

  public WearInterceptorClientFactory(Provider<HttpBodyLogger> networkInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public WearHttpLoggingRepository get() {
    return newInstance(networkInterceptorProvider.get());
  }

  public static WearInterceptorClientFactory create(
      Provider<HttpBodyLogger> networkInterceptorProvider) {
    return new WearInterceptorClientFactory(networkInterceptorProvider);
  }

  /**
   * Wraps a logger the caller already holds, without a Provider.
   */
  public static WearHttpLoggingRepository newInstance(HttpBodyLogger networkInterceptor) {
    return new WearHttpLoggingRepository(networkInterceptor);
  }
}
