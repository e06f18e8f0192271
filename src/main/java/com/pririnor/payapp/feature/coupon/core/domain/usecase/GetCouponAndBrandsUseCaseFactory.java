/*
 * Supplies GetCouponAndBrandsUseCase objects to Dagger using stored providers for the dispatcher
 * source and CouponRepository. Calling get() resolves both at that moment and routes them through
 * newInstance, the only place this class invokes the use case constructor. Results are not kept
 * between calls.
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
public final class GetCouponAndBrandsUseCaseFactory implements Factory<GetCouponAndBrandsUseCase> {
  /**
   * Stored unresolved; only dereferenced inside get().
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponAndBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponAndBrandsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor and takes the providers in the same order.
   */
  public static GetCouponAndBrandsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponAndBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Lets callers build the use case from plain values, skipping provider lookup.
   */
  public static GetCouponAndBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetCouponAndBrandsUseCase(dispatcherProvider, couponRepository);
  }
}
