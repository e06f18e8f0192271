/*
 * Turns a dispatcher-source provider and a CouponRepository provider into GetGiftCardsUseCase
 * instances for Dagger. get() reads both providers when called and forwards the values to
 * newInstance. Nothing besides the providers themselves is stored, so every call returns a new use
 * case.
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
 * No scope annotation is recorded, which matches the uncached behaviour of get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGiftCardsUseCaseFactory implements Factory<GetGiftCardsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetGiftCardsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetGiftCardsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Same effect as calling the constructor with these two providers.
   */
  public static GetGiftCardsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetGiftCardsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static GetGiftCardsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetGiftCardsUseCase(dispatcherProvider, couponRepository);
  }
}
