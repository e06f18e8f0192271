/*
 * Builds SyncCouponAndBrandsUseCase instances for Dagger's Factory interface from a
 * DispatcherProvider, a CouponRepository and a RemoteViewRefreshable. All three sit behind
 * providers captured by the constructor or create. They are resolved in that order inside get()
 * and passed to newInstance, which constructs the use case.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import remoteview.RemoteViewRefreshable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncCouponAndBrandsUseCaseFactory implements Factory<SyncCouponAndBrandsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Third dependency beyond the dispatcher and repository pair; it is resolved last.
   */
  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public SyncCouponAndBrandsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  /**
   * Every call resolves all three providers again and returns a new use case. A null provider
   * fails here with a NullPointerException, not at construction.
   */
  @Override
  public SyncCouponAndBrandsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static SyncCouponAndBrandsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new SyncCouponAndBrandsUseCaseFactory(dispatcherProvider, couponRepositoryProvider, remoteViewRefreshableProvider);
  }

  /**
   * Static path for callers holding resolved dependencies; the argument order matches the use case
   * constructor.
   */
  public static SyncCouponAndBrandsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository, RemoteViewRefreshable remoteViewRefreshable) {
    return new SyncCouponAndBrandsUseCase(dispatcherProvider, couponRepository, remoteViewRefreshable);
  }
}
