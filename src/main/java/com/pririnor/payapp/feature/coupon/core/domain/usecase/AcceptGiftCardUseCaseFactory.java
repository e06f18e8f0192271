/*
 * Builds AcceptGiftCardUseCase objects from a dispatcher-provider provider and a coupon-repository
 * provider. get() resolves both on each call and passes them through newInstance.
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
public final class AcceptGiftCardUseCaseFactory implements Factory<AcceptGiftCardUseCase> {
  /**
   * Both provider fields are public and final, and only the constructor assigns them.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public AcceptGiftCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public AcceptGiftCardUseCase get() {
    // The dispatcher is read before the repository, and every call returns a new use case.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static AcceptGiftCardUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new AcceptGiftCardUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so callers can supply the two dependencies directly.
   */
  public static AcceptGiftCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new AcceptGiftCardUseCase(dispatcherProvider, couponRepository);
  }
}
