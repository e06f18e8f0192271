/*
 * Builds CheckCouponFdsUseCase objects. get() resolves a dispatcher provider and a coupon
 * repository from the stored providers and passes them to newInstance.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckCouponFdsUseCaseFactory implements Factory<CheckCouponFdsUseCase> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get() runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public CheckCouponFdsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CheckCouponFdsUseCase get() {
    // Each call yields a separate CheckCouponFdsUseCase, so callers that need one shared instance
    // must keep it themselves.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static CheckCouponFdsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new CheckCouponFdsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Static wrapper around the constructor, with no extra checks.
   */
  public static CheckCouponFdsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new CheckCouponFdsUseCase(dispatcherProvider, couponRepository);
  }
}
