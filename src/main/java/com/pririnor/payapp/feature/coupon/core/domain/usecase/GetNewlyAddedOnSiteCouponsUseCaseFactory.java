/*
 * Supplies GetNewlyAddedOnSiteCouponsUseCase instances through Dagger's Factory interface. Two
 * providers, for the DispatcherProvider and the CouponRepository, are captured at construction.
 * get() resolves them and delegates to the static newInstance, which constructs the use case.
 * create offers a static alternative to calling the constructor.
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
public final class GetNewlyAddedOnSiteCouponsUseCaseFactory implements Factory<GetNewlyAddedOnSiteCouponsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetNewlyAddedOnSiteCouponsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetNewlyAddedOnSiteCouponsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetNewlyAddedOnSiteCouponsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetNewlyAddedOnSiteCouponsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Lets callers that already hold both resolved dependencies build the use case directly,
   * bypassing the stored providers. The dispatcher comes first, matching the use case constructor.
   */
  public static GetNewlyAddedOnSiteCouponsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new GetNewlyAddedOnSiteCouponsUseCase(dispatcherProvider, couponRepository);
  }
}
