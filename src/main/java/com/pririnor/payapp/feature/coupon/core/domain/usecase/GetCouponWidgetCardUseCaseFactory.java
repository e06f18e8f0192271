/*
 * Builds GetCouponWidgetCardUseCase objects for Dagger from three providers: an Android Context,
 * the dispatcher source and CouponRepository. get() resolves all three on each call and passes
 * them to newInstance in the order context, dispatcher, repository, which is the use case
 * constructor's order. Nothing is cached, so each call yields a separate instance.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import android.content.Context;

import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * The qualifier metadata names Hilt's ApplicationContext, so the injected Context is the
 * application-wide one rather than an Activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetCouponWidgetCardUseCaseFactory implements Factory<GetCouponWidgetCardUseCase> {
  /**
   * Resolved per get(); it returns whatever Context the ApplicationContext-qualified binding
   * supplies.
   */
  public final Provider<Context> contextProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponWidgetCardUseCaseFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponWidgetCardUseCase get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static GetCouponWidgetCardUseCaseFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponWidgetCardUseCaseFactory(contextProvider, dispatcherProvider, couponRepositoryProvider);
  }

  public static GetCouponWidgetCardUseCase newInstance(Context context,
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    return new GetCouponWidgetCardUseCase(context, dispatcherProvider, couponRepository);
  }
}
