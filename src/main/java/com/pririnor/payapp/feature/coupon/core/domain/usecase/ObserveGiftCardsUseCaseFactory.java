/*
 * Provides ObserveGiftCardsUseCase objects to Dagger. The constructor stores two providers without
 * touching them. get() resolves the dispatcher source and CouponRepository at call time and passes
 * them through newInstance to the use case constructor. A fresh use case is built on every call.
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
public final class ObserveGiftCardsUseCaseFactory implements Factory<ObserveGiftCardsUseCase> {
  /**
   * Kept unresolved until get() runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveGiftCardsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveGiftCardsUseCase get() {
    // The dispatcher is resolved before the repository, in constructor order.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveGiftCardsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObserveGiftCardsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Direct construction hook for code that already holds both dependencies.
   */
  public static ObserveGiftCardsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ObserveGiftCardsUseCase(dispatcherProvider, couponRepository);
  }
}
