/*
 * Produces ResetSyncAcceptedCouponUseCase objects for Dagger from three providers: an AuthSession,
 * the dispatcher source and CouponRepository. It is the only factory among these that needs an
 * AuthSession. get() resolves all three on every call and passes them to newInstance in the order
 * session, dispatcher, repository, matching the constructor. No result is cached.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.core.auth.AuthSession;
import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

/**
 * No scope is recorded, so each injection receives a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetSyncAcceptedCouponUseCaseFactory implements Factory<ResetSyncAcceptedCouponUseCase> {
  /**
   * Session source, resolved per get() and passed as the first constructor argument.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public ResetSyncAcceptedCouponUseCaseFactory(Provider<AuthSession> authSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.authSessionProvider = authSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ResetSyncAcceptedCouponUseCase get() {
    return newInstance(authSessionProvider.get(), dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static ResetSyncAcceptedCouponUseCaseFactory create(
      Provider<AuthSession> authSessionProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new ResetSyncAcceptedCouponUseCaseFactory(authSessionProvider, dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Builds the use case from concrete values; the argument order must match the constructor's.
   */
  public static ResetSyncAcceptedCouponUseCase newInstance(AuthSession authSession,
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    return new ResetSyncAcceptedCouponUseCase(authSession, dispatcherProvider, couponRepository);
  }
}
