/*
 * Turns two dependency sources into ClearNewlyAddedOnSiteCouponsUseCase objects for Dagger. The
 * constructor or create() stores a DispatcherProvider source and a CouponRepository source. get()
 * resolves both at call time, and newInstance passes them to the use case constructor. Nothing is
 * cached, so each get() produces a separate use case.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearNewlyAddedOnSiteCouponsUseCaseFactory implements Factory<ClearNewlyAddedOnSiteCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ClearNewlyAddedOnSiteCouponsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ClearNewlyAddedOnSiteCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ClearNewlyAddedOnSiteCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ClearNewlyAddedOnSiteCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Direct construction path that takes already resolved values and needs no Provider.
   */
  public static ClearNewlyAddedOnSiteCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ClearNewlyAddedOnSiteCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
