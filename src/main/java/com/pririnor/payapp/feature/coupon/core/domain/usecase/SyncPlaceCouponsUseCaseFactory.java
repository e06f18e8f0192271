/*
 * Builds SyncPlaceCouponsUseCase objects. get() resolves a dispatcher provider and a coupon
 * repository from the stored providers and passes them to newInstance.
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
public final class SyncPlaceCouponsUseCaseFactory implements Factory<SyncPlaceCouponsUseCase> {
  /**
   * Stored by the constructor and read in each get().
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncPlaceCouponsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SyncPlaceCouponsUseCase get() {
    // Every call returns a new SyncPlaceCouponsUseCase; any sharing of dependencies comes from the
    // providers, not from this class.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SyncPlaceCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncPlaceCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Constructs directly from resolved values, skipping the providers.
   */
  public static SyncPlaceCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SyncPlaceCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
