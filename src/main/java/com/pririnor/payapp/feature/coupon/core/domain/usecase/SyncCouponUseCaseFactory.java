/*
 * Supplies SearchCouponsUseCase instances through Dagger's Factory interface, built from a
 * DispatcherProvider and a CouponRepository. The type parameter, get() and newInstance all yield
 * SearchCouponsUseCase. Each get() resolves both providers before constructing a new one.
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
public final class SyncCouponUseCaseFactory implements Factory<SearchCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncCouponUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Dispatcher is resolved before repository by Java's left-to-right argument evaluation, and a
   * fresh use case comes back on every call.
   */
  @Override
  public SearchCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SyncCouponUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncCouponUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static SearchCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SearchCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
