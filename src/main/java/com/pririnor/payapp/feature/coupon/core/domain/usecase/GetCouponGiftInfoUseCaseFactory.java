/*
 * Makes GetCouponGiftInfoUseCase available to Dagger. The factory keeps a provider for the
 * dispatcher source and one for CouponRepository. get() asks each for a value and hands both to
 * newInstance, which calls the use case constructor. No result is retained, so repeated get()
 * calls give distinct objects.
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
public final class GetCouponGiftInfoUseCaseFactory implements Factory<GetCouponGiftInfoUseCase> {
  /**
   * Read lazily in get(), not in the constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponGiftInfoUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponGiftInfoUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor's parameters and their order.
   */
  public static GetCouponGiftInfoUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponGiftInfoUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static GetCouponGiftInfoUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetCouponGiftInfoUseCase(dispatcherProvider, couponRepository);
  }
}
