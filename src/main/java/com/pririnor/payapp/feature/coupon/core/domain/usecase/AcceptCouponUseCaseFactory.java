/*
 * Builds AcceptCouponUseCase objects from providers of a dispatcher provider, a coupon repository
 * and a CouponPendingTaskRequester. Nothing is resolved when the factory is made; get() reads the
 * three providers and forwards the values through newInstance to the use case constructor.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequester;
import app.coupon.CouponRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AcceptCouponUseCaseFactory implements Factory<AcceptCouponUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * This factory also supplies a pending-task requester, which comes last in the constructor,
   * create and newInstance parameter lists.
   */
  public final Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider;

  public AcceptCouponUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.pendingTaskRequesterProvider = pendingTaskRequesterProvider;
  }

  @Override
  public AcceptCouponUseCase get() {
    // Each call builds a fresh AcceptCouponUseCase. Whether the three dependencies are shared
    // between calls depends on how the providers were bound, not on this class.
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get(), pendingTaskRequesterProvider.get());
  }

  public static AcceptCouponUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider) {
    // Equivalent to calling the public constructor with the same argument order.
    return new AcceptCouponUseCaseFactory(dispatcherProvider, couponRepositoryProvider, pendingTaskRequesterProvider);
  }

  public static AcceptCouponUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository, CouponPendingTaskRequester pendingTaskRequester) {
    return new AcceptCouponUseCase(dispatcherProvider, couponRepository, pendingTaskRequester);
  }
}
