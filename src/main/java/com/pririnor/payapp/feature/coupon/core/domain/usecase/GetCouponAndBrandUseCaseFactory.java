/*
 * Produces GetCouponAndBrandUseCase instances for Dagger from a DispatcherProvider source and a
 * CouponRepository source. The sources are kept as final fields, get() pulls a value from each per
 * call, and newInstance feeds them into the constructor. Every get() returns a new object.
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
 * No scope is recorded here, so Dagger does not share one instance across injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCouponAndBrandUseCaseFactory implements Factory<GetCouponAndBrandUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponAndBrandUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponAndBrandUseCase get() {
    // Providers are read in constructor order: dispatcher, then repository.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetCouponAndBrandUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponAndBrandUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static GetCouponAndBrandUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetCouponAndBrandUseCase(dispatcherProvider, couponRepository);
  }
}
