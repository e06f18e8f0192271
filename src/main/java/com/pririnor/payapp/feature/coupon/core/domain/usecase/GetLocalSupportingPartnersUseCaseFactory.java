/*
 * Creates GetLocalSupportingPartnersUseCase objects on demand for Dagger's Factory interface. It
 * keeps one provider for the DispatcherProvider and one for the CouponRepository. get() resolves
 * both, in that order, and forwards them to newInstance, so no dependency is looked up until a use
 * case is requested.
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
public final class GetLocalSupportingPartnersUseCaseFactory implements Factory<GetLocalSupportingPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Providers are kept exactly as passed, without null checks, so a null one surfaces as a
   * NullPointerException only when get() calls it.
   */
  public GetLocalSupportingPartnersUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetLocalSupportingPartnersUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetLocalSupportingPartnersUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetLocalSupportingPartnersUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies, bypassing the providers.
   */
  public static GetLocalSupportingPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetLocalSupportingPartnersUseCase(dispatcherProvider, couponRepository);
  }
}
