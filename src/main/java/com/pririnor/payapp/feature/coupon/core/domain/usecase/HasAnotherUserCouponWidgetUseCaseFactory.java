package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e_2;
import dagger.internal.v_2;
import dagger.internal.w_2;
import app.di.factory.DispatcherProvider;

/**
 * Factory for HasAnotherUserCouponWidgetUseCase. It depends on CouponWidgetRepository rather than
 * CouponRepository, and resolves it lazily through a provider.
 */
@e_2
@v_2
@w_2
public final class HasAnotherUserCouponWidgetUseCaseFactory implements Factory<HasAnotherUserCouponWidgetUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponWidgetRepository> couponWidgetRepositoryProvider;

  public HasAnotherUserCouponWidgetUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponWidgetRepositoryProvider = couponWidgetRepositoryProvider;
  }

  @Override
  public HasAnotherUserCouponWidgetUseCase get() {
    // Each call resolves the dispatcher and the widget repository and builds a new use case.
    // Nothing is cached here.
    return newInstance(dispatcherProvider.get(), couponWidgetRepositoryProvider.get());
  }

  public static HasAnotherUserCouponWidgetUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponWidgetRepository> couponWidgetRepositoryProvider) {
    return new HasAnotherUserCouponWidgetUseCaseFactory(dispatcherProvider, couponWidgetRepositoryProvider);
  }

  /**
   * Parameter order must match the use case constructor: dispatcher first, then widget repository.
   */
  public static HasAnotherUserCouponWidgetUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponWidgetRepository couponWidgetRepository) {
    return new HasAnotherUserCouponWidgetUseCase(dispatcherProvider, couponWidgetRepository);
  }
}
