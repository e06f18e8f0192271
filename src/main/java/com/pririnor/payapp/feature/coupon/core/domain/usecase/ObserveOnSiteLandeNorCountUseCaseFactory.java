/*
 * Gives Dagger a way to build ObserveOnSiteLandeNorCountUseCase from a DispatcherProvider source
 * and a CouponRepository source. The providers are captured by the constructor or by create() and
 * consulted in get(). get() delegates the actual construction to newInstance, with the dispatcher
 * first and the repository second.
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
 * Instances are not shared. Each get() builds another ObserveOnSiteLandeNorCountUseCase
 * from freshly fetched dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveOnSiteLandeNorCountUseCaseFactory implements Factory<ObserveOnSiteLandeNorCountUseCase> {
  /**
   * Final and public, so the provider reference cannot be replaced after construction.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveOnSiteLandeNorCountUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveOnSiteLandeNorCountUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static ObserveOnSiteLandeNorCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObserveOnSiteLandeNorCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand, with no providers involved.
   */
  public static ObserveOnSiteLandeNorCountUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    return new ObserveOnSiteLandeNorCountUseCase(dispatcherProvider, couponRepository);
  }
}
