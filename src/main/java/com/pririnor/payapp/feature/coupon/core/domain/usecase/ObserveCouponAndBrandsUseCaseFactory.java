/*
 * Builds ObserveCouponAndBrandsUseCase objects, the plural-named sibling of
 * ObserveCouponAndBrandUseCase with the same two dependencies. get() resolves them and passes them
 * through newInstance.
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
public final class ObserveCouponAndBrandsUseCaseFactory implements Factory<ObserveCouponAndBrandsUseCase> {
  /**
   * Final, and assigned only in the constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveCouponAndBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveCouponAndBrandsUseCase get() {
    // No caching happens here; every call returns a separate use case.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveCouponAndBrandsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    // Static equivalent of the constructor, with matching argument order.
    return new ObserveCouponAndBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static ObserveCouponAndBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    // Callers can use this path when they already have both dependencies.
    return new ObserveCouponAndBrandsUseCase(dispatcherProvider, couponRepository);
  }
}
