/*
 * Supplies SearchNearbyMerchantsUseCase instances through Dagger's Factory interface. It stores
 * one provider for a DispatcherProvider and one for a CouponRepository. Each get() resolves them,
 * dispatcher first, then builds a fresh use case via newInstance.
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
public final class SearchNearbyMerchantsUseCaseFactory implements Factory<SearchNearbyMerchantsUseCase> {
  /**
   * Public and final, so the reference is fixed after construction but readable from outside the
   * factory.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SearchNearbyMerchantsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SearchNearbyMerchantsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SearchNearbyMerchantsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SearchNearbyMerchantsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already resolved; it returns a
   * newly constructed use case on every call.
   */
  public static SearchNearbyMerchantsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SearchNearbyMerchantsUseCase(dispatcherProvider, couponRepository);
  }
}
