/*
 * Builds GetPopularBenefitsUseCase objects. get() resolves a dispatcher provider and a coupon
 * repository from the stored providers and passes them to newInstance.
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
public final class GetPopularBenefitsUseCaseFactory implements Factory<GetPopularBenefitsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Stores the providers without resolving them.
   */
  public GetPopularBenefitsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetPopularBenefitsUseCase get() {
    // Nothing is cached, so each call returns a fresh use case.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetPopularBenefitsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetPopularBenefitsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Direct construction path that takes resolved values instead of providers.
   */
  public static GetPopularBenefitsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetPopularBenefitsUseCase(dispatcherProvider, couponRepository);
  }
}
