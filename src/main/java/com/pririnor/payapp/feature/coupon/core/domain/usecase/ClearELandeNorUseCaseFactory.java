/*
 * Builds ClearELandeNorUseCase objects by resolving a dispatcher provider and a coupon repository
 * in get() and forwarding them through newInstance to the use case constructor.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * Factory for ClearELandeNorUseCase. The dispatcher and repository stay behind providers
 * until get() is called.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearELandeNorUseCaseFactory implements Factory<ClearELandeNorUseCase> {
  /**
   * Assigned once in the constructor and never replaced, so the same provider serves every get().
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ClearELandeNorUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ClearELandeNorUseCase get() {
    // Each call builds a new use case and asks both providers again.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ClearELandeNorUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    // Equivalent to the public constructor.
    return new ClearELandeNorUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static ClearELandeNorUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    // Callers that hold resolved values can use this directly, without providers.
    return new ClearELandeNorUseCase(dispatcherProvider, couponRepository);
  }
}
