/*
 * Builds ObserveLandeNorCountUseCase objects by reading a dispatcher provider and a coupon
 * repository in get() and handing them to newInstance.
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
 * Factory for ObserveLandeNorCountUseCase, the observing counterpart of
 * ClearLandeNorCountUseCaseFactory. Dependencies are resolved lazily through providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveLandeNorCountUseCaseFactory implements Factory<ObserveLandeNorCountUseCase> {
  /**
   * Assigned once in the constructor and never replaced.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Performs no validation; a null provider fails with a NullPointerException when get() first
   * reads it.
   */
  public ObserveLandeNorCountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ObserveLandeNorCountUseCase get() {
    // Both providers are asked on each call, and a fresh use case is returned.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ObserveLandeNorCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    // Static equivalent of the constructor.
    return new ObserveLandeNorCountUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static ObserveLandeNorCountUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    // Lets callers that already hold both dependencies build the use case without providers.
    return new ObserveLandeNorCountUseCase(dispatcherProvider, couponRepository);
  }
}
