/*
 * Builds SyncAcceptedCouponUseCase instances for Dagger's Factory interface from three
 * dependencies: an AuthSession, a DispatcherProvider and a CouponRepository. Each is held behind
 * its own provider and resolved only when get() runs. newInstance then constructs the use case
 * with them in that order, so the session is part of the use case from the moment it exists.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncAcceptedCouponUseCaseFactory implements Factory<SyncAcceptedCouponUseCase> {
  /**
   * Resolved first in get(), ahead of the dispatcher and repository providers.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncAcceptedCouponUseCaseFactory(Provider<AuthSession> authSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.authSessionProvider = authSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Resolves the providers left to right, AuthSession first, then the dispatcher, then the
   * repository, and returns a new use case each time. A null provider fails here, not at
   * construction.
   */
  @Override
  public SyncAcceptedCouponUseCase get() {
    return newInstance(authSessionProvider.get(), dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SyncAcceptedCouponUseCaseFactory create(Provider<AuthSession> authSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncAcceptedCouponUseCaseFactory(authSessionProvider, dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Parameter order here, session before dispatcher before repository, mirrors the use case
   * constructor it calls.
   */
  public static SyncAcceptedCouponUseCase newInstance(AuthSession authSession,
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    return new SyncAcceptedCouponUseCase(authSession, dispatcherProvider, couponRepository);
  }
}
