/*
 * Produces GetOnSiteCouponsUseCase instances via Dagger's Factory interface. The factory holds
 * providers for a DispatcherProvider and a CouponRepository and resolves both inside get().
 * Construction is delegated to newInstance, which can also be called directly when both
 * dependencies are already at hand.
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
public final class GetOnSiteCouponsUseCaseFactory implements Factory<GetOnSiteCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetOnSiteCouponsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Each call constructs a separate use case object. The dispatcher is resolved first and the
   * repository second, so any side effect of the providers happens in that order.
   */
  @Override
  public GetOnSiteCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetOnSiteCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetOnSiteCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static GetOnSiteCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetOnSiteCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
