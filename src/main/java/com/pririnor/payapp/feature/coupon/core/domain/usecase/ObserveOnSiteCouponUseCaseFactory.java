/*
 * Supplies ObserveOnSiteCouponUseCase to Dagger from two stored providers. Each get() asks the
 * dispatcher-source provider and the CouponRepository provider for values and builds a new use
 * case through newInstance, so this class never reuses an instance. create() and the public
 * constructor are interchangeable ways to make the factory.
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
 * Empty scope metadata means the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveOnSiteCouponUseCaseFactory implements Factory<ObserveOnSiteCouponUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveOnSiteCouponUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveOnSiteCouponUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveOnSiteCouponUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObserveOnSiteCouponUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * The constructor call kept in one place, reachable without providers.
   */
  public static ObserveOnSiteCouponUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ObserveOnSiteCouponUseCase(dispatcherProvider, couponRepository);
  }
}
