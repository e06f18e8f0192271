/*
 * Builds ClearLandeNorCountUseCase objects from two providers, a dispatcher provider and a coupon
 * repository, which newInstance passes to the use case constructor.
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
 * Factory for ClearLandeNorCountUseCase. It holds providers so that dependencies are
 * resolved at each get(), not when the factory is built.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearLandeNorCountUseCaseFactory implements Factory<ClearLandeNorCountUseCase> {
  /**
   * Public and final, and set only by the constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * No null checks are made here; a null provider fails only when get() first reads it.
   */
  public ClearLandeNorCountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ClearLandeNorCountUseCase get() {
    // The dispatcher is read first, then the repository, and a new instance is returned each time.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ClearLandeNorCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ClearLandeNorCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Lets callers with resolved values skip the providers.
   */
  public static ClearLandeNorCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ClearLandeNorCountUseCase(dispatcherProvider, couponRepository);
  }
}
