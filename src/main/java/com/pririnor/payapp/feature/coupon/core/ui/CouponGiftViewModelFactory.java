package com.pririnor.payapp.feature.coupon.core.ui;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.CheckCouponFdsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponGiftInfoUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every get() builds a new CouponGiftViewModel with freshly resolved dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponGiftViewModelFactory implements Factory<CouponGiftViewModel> {
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CheckCouponFdsUseCase> checkCouponFdsUseCaseProvider;

  public final Provider<GetCouponGiftInfoUseCase> getCouponGiftInfoUseCaseProvider;

  public final Provider<AcceptCouponUseCase> acceptCouponUseCaseProvider;

  public final Provider<RefuseCouponUseCase> refuseCouponUseCaseProvider;

  /**
   * CouponPendingTaskRequesterFactory has no scope, so each gift view model gets its own
   * requester. Only the Singleton-scoped scheduler behind it can be shared.
   */
  public final Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider;

  public CouponGiftViewModelFactory(Provider<AuthSession> authSessionProvider,
      Provider<CheckCouponFdsUseCase> checkCouponFdsUseCaseProvider,
      Provider<GetCouponGiftInfoUseCase> getCouponGiftInfoUseCaseProvider,
      Provider<AcceptCouponUseCase> acceptCouponUseCaseProvider,
      Provider<RefuseCouponUseCase> refuseCouponUseCaseProvider,
      Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider) {
    this.authSessionProvider = authSessionProvider;
    this.checkCouponFdsUseCaseProvider = checkCouponFdsUseCaseProvider;
    this.getCouponGiftInfoUseCaseProvider = getCouponGiftInfoUseCaseProvider;
    this.acceptCouponUseCaseProvider = acceptCouponUseCaseProvider;
    this.refuseCouponUseCaseProvider = refuseCouponUseCaseProvider;
    this.pendingTaskRequesterProvider = pendingTaskRequesterProvider;
  }

  @Override
  public CouponGiftViewModel get() {
    // Six providers are resolved left to right in constructor order. If any throws, no view model
    // is built.
    return newInstance(authSessionProvider.get(), checkCouponFdsUseCaseProvider.get(), getCouponGiftInfoUseCaseProvider.get(), acceptCouponUseCaseProvider.get(), refuseCouponUseCaseProvider.get(), pendingTaskRequesterProvider.get());
  }

  /**
   * Allocates a new factory on each call, unlike the no-argument factories that hand out one
   * shared instance.
   */
  public static CouponGiftViewModelFactory create(Provider<AuthSession> authSessionProvider,
      Provider<CheckCouponFdsUseCase> checkCouponFdsUseCaseProvider,
      Provider<GetCouponGiftInfoUseCase> getCouponGiftInfoUseCaseProvider,
      Provider<AcceptCouponUseCase> acceptCouponUseCaseProvider,
      Provider<RefuseCouponUseCase> refuseCouponUseCaseProvider,
      Provider<CouponPendingTaskRequester> pendingTaskRequesterProvider) {
    return new CouponGiftViewModelFactory(authSessionProvider, checkCouponFdsUseCaseProvider, getCouponGiftInfoUseCaseProvider, acceptCouponUseCaseProvider, refuseCouponUseCaseProvider, pendingTaskRequesterProvider);
  }

  /**
   * Builds from already resolved dependencies, and get() routes through here. The order must match
   * the CouponGiftViewModel constructor.
   */
  public static CouponGiftViewModel newInstance(AuthSession authSession,
      CheckCouponFdsUseCase checkCouponFdsUseCase,
      GetCouponGiftInfoUseCase getCouponGiftInfoUseCase,
      AcceptCouponUseCase acceptCouponUseCase, RefuseCouponUseCase refuseCouponUseCase,
      CouponPendingTaskRequester pendingTaskRequester) {
    return new CouponGiftViewModel(authSession, checkCouponFdsUseCase, getCouponGiftInfoUseCase, acceptCouponUseCase, refuseCouponUseCase, pendingTaskRequester);
  }
}
