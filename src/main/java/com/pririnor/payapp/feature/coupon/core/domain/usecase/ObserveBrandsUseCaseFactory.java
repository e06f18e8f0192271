/*
 * Builds ObserveBrandsUseCase objects. get() reads a dispatcher provider and a coupon repository
 * from their providers and forwards them through newInstance to the use case constructor.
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
public final class ObserveBrandsUseCaseFactory implements Factory<ObserveBrandsUseCase> {
  /**
   * Public final provider, fixed at construction.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveBrandsUseCase get() {
    // Each call creates another ObserveBrandsUseCase and asks both providers again.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveBrandsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObserveBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Construction path for callers with resolved values.
   */
  public static ObserveBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ObserveBrandsUseCase(dispatcherProvider, couponRepository);
  }
}
