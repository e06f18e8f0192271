/*
 * Dagger factory that wraps an HttpRequestLimiter in a new RequestLimitInterceptor. get resolves
 * the limiter from its provider and passes it to newInstance.
 */
package com.pririnor.payapp.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import limiter.HttpRequestLimiter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpRequestLimitInterceptorFactory implements Factory<RequestLimitInterceptor> {
  /**
   * Queried on every get; whether interceptors share one limiter depends on how this provider is
   * bound.
   */
  public final Provider<HttpRequestLimiter> httpRequestLimiterProvider;

  public HttpRequestLimitInterceptorFactory(
      Provider<HttpRequestLimiter> httpRequestLimiterProvider) {
    this.httpRequestLimiterProvider = httpRequestLimiterProvider;
  }

  @Override
  public RequestLimitInterceptor get() {
    return newInstance(httpRequestLimiterProvider.get());
  }

  public static HttpRequestLimitInterceptorFactory create(
      Provider<HttpRequestLimiter> httpRequestLimiterProvider) {
    return new HttpRequestLimitInterceptorFactory(httpRequestLimiterProvider);
  }

  /**
   * Static path for building the interceptor around a limiter already in hand.
   */
  public static RequestLimitInterceptor newInstance(HttpRequestLimiter httpRequestLimiter) {
    return new RequestLimitInterceptor(httpRequestLimiter);
  }
}
