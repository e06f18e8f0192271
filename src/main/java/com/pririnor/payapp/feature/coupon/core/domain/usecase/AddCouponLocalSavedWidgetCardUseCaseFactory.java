/*
 * Builds AddCouponLocalSavedWidgetCardUseCase objects from a dispatcher provider and a
 * CouponWidgetRepository, rather than the CouponRepository used by most factories in this package.
 * get() resolves both providers and hands the values to newInstance, which calls the use case
 * constructor.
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
public final class AddCouponLocalSavedWidgetCardUseCaseFactory implements Factory<AddCouponLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds the widget repository provider, which is read only inside get().
   */
  public final Provider<CouponWidgetRepository> couponWidgetRepositoryProvider;

  public AddCouponLocalSavedWidgetCardUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponWidgetRepositoryProvider = couponWidgetRepositoryProvider;
  }

  @Override
  public AddCouponLocalSavedWidgetCardUseCase get() {
    // There is no caching: every call asks both providers again and constructs a new use case.
    return newInstance(dispatcherProvider.get(), couponWidgetRepositoryProvider.get());
  }

  public static AddCouponLocalSavedWidgetCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    // Static form of the constructor, with the same argument order.
    return new AddCouponLocalSavedWidgetCardUseCaseFactory(dispatcherProvider, couponWidgetRepositoryProvider);
  }

  public static AddCouponLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponWidgetRepository couponWidgetRepository) {
    return new AddCouponLocalSavedWidgetCardUseCase(dispatcherProvider, couponWidgetRepository);
  }
}
