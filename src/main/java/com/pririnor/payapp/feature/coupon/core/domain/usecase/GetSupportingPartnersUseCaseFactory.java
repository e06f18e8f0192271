/*
 * Builds GetSupportingPartnersUseCase objects. The constructor stores a dispatcher provider and a
 * coupon repository provider, and get() resolves both and passes them through newInstance.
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
public final class GetSupportingPartnersUseCaseFactory implements Factory<GetSupportingPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * No argument is validated; a null provider causes a NullPointerException at the first get().
   */
  public GetSupportingPartnersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetSupportingPartnersUseCase get() {
    // Returns a new use case per call, resolving the dispatcher before the repository.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetSupportingPartnersUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetSupportingPartnersUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Constructs directly from the two resolved dependencies.
   */
  public static GetSupportingPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetSupportingPartnersUseCase(dispatcherProvider, couponRepository);
  }
}
