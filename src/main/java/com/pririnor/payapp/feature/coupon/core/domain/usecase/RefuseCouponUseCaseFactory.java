/*
 * Creates RefuseCouponUseCase objects on demand for Dagger. The factory keeps a provider for the
 * dispatcher source and one for CouponRepository, resolves both inside get(), and hands them to
 * newInstance in constructor order. Each get() returns a new use case.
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
public final class RefuseCouponUseCaseFactory implements Factory<RefuseCouponUseCase> {
  /**
   * Not dereferenced until get() runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public RefuseCouponUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public RefuseCouponUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; the parameters follow the same order.
   */
  public static RefuseCouponUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new RefuseCouponUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Builds the use case from concrete dependencies without any provider.
   */
  public static RefuseCouponUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new RefuseCouponUseCase(dispatcherProvider, couponRepository);
  }
}
