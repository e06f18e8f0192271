/*
 * Supplies SyncOnSiteCouponsUseCase objects through Dagger's Factory interface, built from a
 * DispatcherProvider and a CouponRepository. Providers are captured at construction or via create.
 * Each get() resolves both and delegates to newInstance, which constructs a new use case.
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
public final class SyncOnSiteCouponsUseCaseFactory implements Factory<SyncOnSiteCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncOnSiteCouponsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Returns a distinct object per call. Provider side effects, if any, occur dispatcher first,
   * then repository, following Java's argument evaluation order.
   */
  @Override
  public SyncOnSiteCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two providers in the same order.
   */
  public static SyncOnSiteCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncOnSiteCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static SyncOnSiteCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SyncOnSiteCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
