/*
 * Produces SetOnSiteCouponAsUsedUseCase objects for Dagger's Factory interface. A
 * DispatcherProvider and a CouponRepository are kept behind providers until get() runs. get()
 * resolves both and passes them to newInstance, which invokes the use case constructor, so every
 * request yields a new object.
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
public final class SetOnSiteCouponAsUsedUseCaseFactory implements Factory<SetOnSiteCouponAsUsedUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Only stores the providers; neither dependency is resolved while the factory is being built.
   */
  public SetOnSiteCouponAsUsedUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SetOnSiteCouponAsUsedUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same providers in the same order.
   */
  public static SetOnSiteCouponAsUsedUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SetOnSiteCouponAsUsedUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  public static SetOnSiteCouponAsUsedUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SetOnSiteCouponAsUsedUseCase(dispatcherProvider, couponRepository);
  }
}
