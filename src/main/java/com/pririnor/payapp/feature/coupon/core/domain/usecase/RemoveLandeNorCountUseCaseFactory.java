/*
 * Connects RemoveLandeNorCountUseCase to Dagger via a stored dispatcher-source provider and a
 * stored CouponRepository provider. Both are resolved only inside get(), which forwards the two
 * values to newInstance in constructor order. create() is a static alternative to the public
 * constructor.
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
 * No scope is recorded, and get() always calls new. Each injection gets its own
 * RemoveLandeNorCountUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveLandeNorCountUseCaseFactory implements Factory<RemoveLandeNorCountUseCase> {
  /**
   * Final reference set once by the constructor; each get() calls it again rather than keeping its
   * result.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public RemoveLandeNorCountUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public RemoveLandeNorCountUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static RemoveLandeNorCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new RemoveLandeNorCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Callable with concrete dependencies, bypassing the providers.
   */
  public static RemoveLandeNorCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new RemoveLandeNorCountUseCase(dispatcherProvider, couponRepository);
  }
}
