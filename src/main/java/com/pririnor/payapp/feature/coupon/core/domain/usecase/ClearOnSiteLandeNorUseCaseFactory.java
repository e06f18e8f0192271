/*
 * Connects ClearOnSiteLandeNorUseCase to Dagger through two stored providers, one for the
 * dispatcher source and one for CouponRepository. Neither provider is asked for a value when the
 * factory is built. Both are resolved inside get(), which then delegates to newInstance so that
 * the constructor call lives in one place.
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
 * No scope is recorded, and get() always calls new. Each injection point therefore receives its
 * own ClearOnSiteLandeNorUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearOnSiteLandeNorUseCaseFactory implements Factory<ClearOnSiteLandeNorUseCase> {
  /**
   * Resolved once per get() call and never cached in this class.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ClearOnSiteLandeNorUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ClearOnSiteLandeNorUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order; the returned factory has not yet
   * resolved anything.
   */
  public static ClearOnSiteLandeNorUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ClearOnSiteLandeNorUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static ClearOnSiteLandeNorUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ClearOnSiteLandeNorUseCase(dispatcherProvider, couponRepository);
  }
}
