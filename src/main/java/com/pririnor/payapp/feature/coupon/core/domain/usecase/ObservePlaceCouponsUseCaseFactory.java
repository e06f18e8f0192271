/*
 * Produces ObservePlaceCouponsUseCase instances for Dagger. Two providers, for the dispatcher
 * source and for CouponRepository, are held in final fields. get() draws one value from each per
 * call and builds a fresh use case via newInstance. No state other than the providers is kept.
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
 * The empty scope annotation marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObservePlaceCouponsUseCaseFactory implements Factory<ObservePlaceCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObservePlaceCouponsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObservePlaceCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObservePlaceCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObservePlaceCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Single construction point, also callable with concrete values.
   */
  public static ObservePlaceCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ObservePlaceCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
