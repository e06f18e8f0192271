/*
 * Produces FetchCouponUseCase instances for Dagger's Factory interface, combining a
 * DispatcherProvider and a CouponRepository. The constructor or the static create method stores
 * one provider per dependency. Each get() call resolves both providers and hands the values to
 * newInstance, which runs the use case constructor.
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
public final class GetCouponsUseCaseFactory implements Factory<FetchCouponUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Yields a distinct FetchCouponUseCase per call because newInstance always uses new. Java's
   * left-to-right argument order queries the dispatcher provider before the repository provider.
   */
  @Override
  public FetchCouponUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static FetchCouponUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new FetchCouponUseCase(dispatcherProvider, couponRepository);
  }
}
