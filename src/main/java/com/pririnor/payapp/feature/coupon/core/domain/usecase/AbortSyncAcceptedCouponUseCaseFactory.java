/*
 * Builds AbortSyncAcceptedCouponUseCase objects for injection from three providers: an auth
 * session, a dispatcher provider and a coupon repository. The constructor or create only stores
 * the providers; get() pulls one value from each and hands them to newInstance, which calls the
 * use case constructor.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import com.pririnor.payapp.core.auth.AuthSession;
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
public final class AbortSyncAcceptedCouponUseCaseFactory implements Factory<AbortSyncAcceptedCouponUseCase> {
  /**
   * Set once in the constructor; get() asks it for a session on each call instead of caching one.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public AbortSyncAcceptedCouponUseCaseFactory(Provider<AuthSession> authSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.authSessionProvider = authSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public AbortSyncAcceptedCouponUseCase get() {
    // Providers are read in constructor order: session, then dispatcher, then repository. Each
    // call returns a new use case object, and a null provider passed in earlier fails only here.
    return newInstance(authSessionProvider.get(), dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static AbortSyncAcceptedCouponUseCaseFactory create(
      Provider<AuthSession> authSessionProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new AbortSyncAcceptedCouponUseCaseFactory(authSessionProvider, dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the use case directly, without any
   * providers.
   */
  public static AbortSyncAcceptedCouponUseCase newInstance(AuthSession authSession,
      DispatcherProvider dispatcherProvider, CouponRepository couponRepository) {
    return new AbortSyncAcceptedCouponUseCase(authSession, dispatcherProvider, couponRepository);
  }
}
