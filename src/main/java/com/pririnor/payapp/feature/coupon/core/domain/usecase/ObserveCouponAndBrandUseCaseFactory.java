/*
 * Builds ObserveCouponAndBrandUseCase objects from a dispatcher provider and a coupon repository.
 * It takes the same dependencies as ObserveCouponAndBrandsUseCaseFactory but produces the
 * singular-named use case.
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
public final class ObserveCouponAndBrandUseCaseFactory implements Factory<ObserveCouponAndBrandUseCase> {
  /**
   * Stored once by the constructor and read in every get().
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ObserveCouponAndBrandUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveCouponAndBrandUseCase get() {
    // Resolves the dispatcher, then the repository, and returns a new use case each time.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveCouponAndBrandUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ObserveCouponAndBrandUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Builds the use case directly from resolved values, without touching any provider.
   */
  public static ObserveCouponAndBrandUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new ObserveCouponAndBrandUseCase(dispatcherProvider, couponRepository);
  }
}
