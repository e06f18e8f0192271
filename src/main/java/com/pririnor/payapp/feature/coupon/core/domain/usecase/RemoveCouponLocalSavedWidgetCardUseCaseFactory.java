/*
 * Builds RemoveCouponLocalSavedWidgetCardUseCase objects for Dagger from a dispatcher-source
 * provider and a CouponWidgetRepository provider, the same pair used by
 * GetCouponLocalSavedWidgetCardUseCaseFactory. Both providers are stored unresolved. get() reads
 * them per call and routes the values through newInstance to the constructor. Every call yields a
 * separate use case.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * Empty scope metadata means Dagger treats the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveCouponLocalSavedWidgetCardUseCaseFactory implements Factory<RemoveCouponLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Widget repository source, resolved inside get() and passed as the second argument.
   */
  public final Provider<CouponWidgetRepository> couponWidgetRepositoryProvider;

  public RemoveCouponLocalSavedWidgetCardUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponWidgetRepositoryProvider = couponWidgetRepositoryProvider;
  }

  @Override
  public RemoveCouponLocalSavedWidgetCardUseCase get() {
    return newInstance(dispatcherProvider.get(), couponWidgetRepositoryProvider.get());
  }

  public static RemoveCouponLocalSavedWidgetCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    return new RemoveCouponLocalSavedWidgetCardUseCaseFactory(dispatcherProvider, couponWidgetRepositoryProvider);
  }

  /**
   * Direct construction without providers.
   */
  public static RemoveCouponLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider, CouponWidgetRepository couponWidgetRepository) {
    return new RemoveCouponLocalSavedWidgetCardUseCase(dispatcherProvider, couponWidgetRepository);
  }
}
