/*
 * Builds GetSuggestedBrandsUseCase objects from a dispatcher-provider provider and a
 * coupon-repository provider, resolved together in get() and joined by newInstance.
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
public final class GetSuggestedBrandsUseCaseFactory implements Factory<GetSuggestedBrandsUseCase> {
  /**
   * Final and assigned only in the constructor, so the provider cannot be swapped after creation.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetSuggestedBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetSuggestedBrandsUseCase get() {
    // Both providers are queried on every call, and the result is a new GetSuggestedBrandsUseCase.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetSuggestedBrandsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetSuggestedBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Builds the use case from resolved values and bypasses the providers.
   */
  public static GetSuggestedBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetSuggestedBrandsUseCase(dispatcherProvider, couponRepository);
  }
}
