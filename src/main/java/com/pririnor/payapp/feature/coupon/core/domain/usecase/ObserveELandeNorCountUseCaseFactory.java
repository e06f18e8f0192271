/*
 * Builds ObserveELandeNorCountUseCase objects from a dispatcher provider and a coupon repository.
 * Both are resolved in get() and passed through newInstance to the use case constructor.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * Factory for ObserveELandeNorCountUseCase, the observing counterpart of
 * ClearELandeNorUseCaseFactory. It holds providers so that lookup happens per get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveELandeNorCountUseCaseFactory implements Factory<ObserveELandeNorCountUseCase> {
  /**
   * Public final field; the constructor is its only writer.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Stores the providers without null checks, so a bad argument surfaces only on the first get().
   */
  public ObserveELandeNorCountUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveELandeNorCountUseCase get() {
    // Resolves the dispatcher first, then the repository, and returns a new use case per call.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveELandeNorCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    // Same effect as the public constructor.
    return new ObserveELandeNorCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static ObserveELandeNorCountUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    // Direct construction from resolved values, bypassing the providers.
    return new ObserveELandeNorCountUseCase(dispatcherProvider, couponRepository);
  }
}
