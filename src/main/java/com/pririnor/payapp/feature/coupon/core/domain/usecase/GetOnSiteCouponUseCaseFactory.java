/*
 * Builds GetOnSiteCouponUseCase objects for Dagger's Factory interface from a DispatcherProvider
 * and a CouponRepository. Dependencies stay behind providers until get() is called. At that point
 * both are resolved and passed to newInstance to construct a new use case.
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
public final class GetOnSiteCouponUseCaseFactory implements Factory<GetOnSiteCouponUseCase> {
  /**
   * Read on every get() call, so whatever the provider returns at that moment goes into the new
   * use case.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetOnSiteCouponUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetOnSiteCouponUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; it wraps the same two providers in the same order.
   */
  public static GetOnSiteCouponUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetOnSiteCouponUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static GetOnSiteCouponUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetOnSiteCouponUseCase(dispatcherProvider, couponRepository);
  }
}
