/*
 * Builds AgreeLocationTermsUseCase objects by reading a dispatcher provider and a coupon
 * repository from their providers in get() and passing them to newInstance.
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
public final class AgreeLocationTermsUseCaseFactory implements Factory<AgreeLocationTermsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Only stores the providers. A null argument is not checked and shows up as a
   * NullPointerException on the first get().
   */
  public AgreeLocationTermsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public AgreeLocationTermsUseCase get() {
    // Produces a separate use case on each call.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static AgreeLocationTermsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new AgreeLocationTermsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Constructs the use case from values that are already resolved, without going through
   * providers.
   */
  public static AgreeLocationTermsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new AgreeLocationTermsUseCase(dispatcherProvider, couponRepository);
  }
}
