/*
 * Supplies RefuseGiftCardUseCase instances to Dagger. Providers for the dispatcher source and for
 * CouponRepository are stored at construction. get() resolves both per call and passes them,
 * dispatcher first, to newInstance, which invokes the use case constructor. No instance is cached.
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
 * No scope is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefuseGiftCardUseCaseFactory implements Factory<RefuseGiftCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public RefuseGiftCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public RefuseGiftCardUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static RefuseGiftCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new RefuseGiftCardUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * The constructor call is kept separate so it can be used with already resolved values.
   */
  public static RefuseGiftCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new RefuseGiftCardUseCase(dispatcherProvider, couponRepository);
  }
}
