/*
 * Produces SyncBrandsUseCase objects via Dagger's Factory interface, holding providers for a
 * DispatcherProvider and a CouponRepository. get() resolves both and delegates to newInstance, so
 * each request builds a separate use case from the values current at that moment.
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
public final class SyncBrandsUseCaseFactory implements Factory<SyncBrandsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Because newInstance uses new, two calls never return the same SyncBrandsUseCase object, even
   * if the providers hand out shared dependencies.
   */
  @Override
  public SyncBrandsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Same result as the public constructor; both just keep the two providers.
   */
  public static SyncBrandsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static SyncBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SyncBrandsUseCase(dispatcherProvider, couponRepository);
  }
}
