/*
 * Creates GetCouponLocalSavedWidgetCardUseCase objects for Dagger. Unlike the
 * CouponRepository-based factories in this package, its second dependency is a
 * CouponWidgetRepository. Both providers are stored as given and resolved only when get() runs.
 * newInstance then builds the use case with the dispatcher first and the widget repository second.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCouponLocalSavedWidgetCardUseCaseFactory implements Factory<GetCouponLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Widget repository source, resolved once per get() and passed as the second constructor
   * argument.
   */
  public final Provider<CouponWidgetRepository> couponWidgetRepositoryProvider;

  public GetCouponLocalSavedWidgetCardUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponWidgetRepositoryProvider = couponWidgetRepositoryProvider;
  }

  @Override
  public GetCouponLocalSavedWidgetCardUseCase get() {
    return newInstance(dispatcherProvider.get(), couponWidgetRepositoryProvider.get());
  }

  public static GetCouponLocalSavedWidgetCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    return new GetCouponLocalSavedWidgetCardUseCaseFactory(dispatcherProvider, couponWidgetRepositoryProvider);
  }

  /**
   * Builds the use case directly from concrete values, bypassing the providers.
   */
  public static GetCouponLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponWidgetRepository couponWidgetRepository) {
    return new GetCouponLocalSavedWidgetCardUseCase(dispatcherProvider, couponWidgetRepository);
  }
}
