/*
 * Dagger factory that wires an HmacPhaseSelector into a new HmacInterceptor. get asks the selector
 * provider, then delegates to newInstance, so both paths end in the same constructor call.
 */
package com.pririnor.payapp.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HmacSigningInterceptorFactory implements Factory<HmacInterceptor> {
  /**
   * Source of the selector that each new interceptor receives; it is queried once per get.
   */
  public final Provider<HmacPhaseSelector> hmacPhaseSelectorProvider;

  public HmacSigningInterceptorFactory(Provider<HmacPhaseSelector> hmacPhaseSelectorProvider) {
    this.hmacPhaseSelectorProvider = hmacPhaseSelectorProvider;
  }

  @Override
  public HmacInterceptor get() {
    return newInstance(hmacPhaseSelectorProvider.get());
  }

  public static HmacSigningInterceptorFactory create(
      Provider<HmacPhaseSelector> hmacPhaseSelectorProvider) {
    return new HmacSigningInterceptorFactory(hmacPhaseSelectorProvider);
  }

  /**
   * Builds the interceptor around a selector the caller has already resolved.
   */
  public static HmacInterceptor newInstance(HmacPhaseSelector hmacPhaseSelector) {
    return new HmacInterceptor(hmacPhaseSelector);
  }
}
