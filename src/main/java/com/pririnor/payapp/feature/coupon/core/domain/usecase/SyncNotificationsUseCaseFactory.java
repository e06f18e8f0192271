/*
 * Creates SyncNotificationsUseCase instances for Dagger's Factory interface, wiring in a
 * DispatcherProvider and a CouponRepository. The two providers are kept unresolved until get().
 * get() obtains both, dispatcher first, and hands them to newInstance, so every request yields a
 * separate use case.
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
public final class SyncNotificationsUseCaseFactory implements Factory<SyncNotificationsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Stores providers without null checks; a null one fails with a NullPointerException only once
   * get() calls it.
   */
  public SyncNotificationsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SyncNotificationsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SyncNotificationsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncNotificationsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold resolved dependencies, skipping the
   * providers.
   */
  public static SyncNotificationsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SyncNotificationsUseCase(dispatcherProvider, couponRepository);
  }
}
