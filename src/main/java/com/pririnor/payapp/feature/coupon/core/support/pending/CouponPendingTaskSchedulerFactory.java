package com.pririnor.payapp.feature.coupon.core.support.pending;

import coroutine.AppCoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * Singleton scope means the component is expected to cache one scheduler, because get() itself
 * builds a new CouponPendingTaskScheduler on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CouponPendingTaskSchedulerFactory implements Factory<CouponPendingTaskScheduler> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public CouponPendingTaskSchedulerFactory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CouponPendingTaskScheduler get() {
    return newInstance(appScopeProvider.get(), dispatcherProvider.get());
  }

  public static CouponPendingTaskSchedulerFactory create(Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CouponPendingTaskSchedulerFactory(appScopeProvider, dispatcherProvider);
  }

  /**
   * The DispatcherProvider arrives as dispatcher. The argument order matches the scheduler
   * constructor, with the scope first.
   */
  public static CouponPendingTaskScheduler newInstance(AppCoroutineScope appScope,
      DispatcherProvider dispatcher) {
    return new CouponPendingTaskScheduler(appScope, dispatcher);
  }
}
