/*
 * Builds HasAnotherUserCouponWidgetUseCase objects from a dispatcher provider and a
 * CouponWidgetRepository, the same pair that AddCouponLocalSavedWidgetCardUseCaseFactory takes.
 * get() resolves both providers and hands them to newInstance.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HasAnotherUserCouponWidgetUseCaseFactory implements Factory<HasAnotherUserCouponWidgetUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provider of the widget repository rather than the general coupon repository; it is read only
   * in get().
   */
  public final Provider<CouponWidgetRepository> couponWidgetRepositoryProvider;

  public HasAnotherUserCouponWidgetUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponWidgetRepositoryProvider = couponWidgetRepositoryProvider;
  }

  @Override
  public HasAnotherUserCouponWidgetUseCase get() {
    // A fresh use case is built on each call, and neither dependency is cached by this class.
    return newInstance(dispatcherProvider.get(), couponWidgetRepositoryProvider.get());
  }

  public static HasAnotherUserCouponWidgetUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    // Same as the constructor, taking arguments in the same order.
    return new HasAnotherUserCouponWidgetUseCaseFactory(dispatcherProvider, couponWidgetRepositoryProvider);
  }

  public static HasAnotherUserCouponWidgetUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponWidgetRepository couponWidgetRepository) {
    // Lets callers that already hold both dependencies construct the use case directly.
    return new HasAnotherUserCouponWidgetUseCase(dispatcherProvider, couponWidgetRepository);
  }
}
