/*
 * Builds GetCouponCountUseCase instances for Dagger. Two providers, one for the dispatcher source
 * and one for CouponRepository, are captured at construction and read on each get(). get() passes
 * their results to newInstance in constructor order. A new use case object comes back from every
 * get().
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * Empty scope metadata means the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCouponCountUseCaseFactory implements Factory<GetCouponCountUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponCountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponCountUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetCouponCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Plain construction from resolved dependencies, used by get() and by any caller holding
   * concrete values.
   */
  public static GetCouponCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetCouponCountUseCase(dispatcherProvider, couponRepository);
  }
}
