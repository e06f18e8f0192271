/*
 * Creates GetPlaceCouponsUseCase objects for Dagger's Factory interface, passing in a
 * DispatcherProvider and a CouponRepository. Providers captured by the constructor or by create
 * are resolved only inside get(), which hands the two values to newInstance for construction.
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
public final class GetPlaceCouponsUseCaseFactory implements Factory<GetPlaceCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * No validation happens here; a null provider is stored and fails with a NullPointerException
   * when get() dereferences it.
   */
  public GetPlaceCouponsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetPlaceCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetPlaceCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetPlaceCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Direct construction path that bypasses the providers; parameters reach the use case
   * constructor in the same order.
   */
  public static GetPlaceCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetPlaceCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
