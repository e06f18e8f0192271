package com.pririnor.payapp.feature.coupon.core.support.pending;

import coroutine.AppCoroutineScope;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AbortSyncAcceptedCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ResetSyncAcceptedCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncAcceptedCouponUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a CouponPendingTaskRequester. No scope is set, so each get() call makes a new requester,
 * while the Singleton-scoped scheduler passed to it can be shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponPendingTaskRequesterFactory implements Factory<CouponPendingTaskRequester> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<CouponPendingTaskScheduler> pendingTaskSchedulerProvider;

  /**
   * Sync, abort and reset use cases each have their own provider, and each is resolved once per
   * requester.
   */
  public final Provider<SyncAcceptedCouponUseCase> syncAcceptedCouponUseCaseProvider;

  public final Provider<AbortSyncAcceptedCouponUseCase> abortSyncAcceptedCouponUseCaseProvider;

  public final Provider<ResetSyncAcceptedCouponUseCase> resetSyncAcceptedCouponUseCaseProvider;

  public CouponPendingTaskRequesterFactory(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<CouponPendingTaskScheduler> pendingTaskSchedulerProvider,
      Provider<SyncAcceptedCouponUseCase> syncAcceptedCouponUseCaseProvider,
      Provider<AbortSyncAcceptedCouponUseCase> abortSyncAcceptedCouponUseCaseProvider,
      Provider<ResetSyncAcceptedCouponUseCase> resetSyncAcceptedCouponUseCaseProvider) {
    this.appScopeProvider = appScopeProvider;
    this.pendingTaskSchedulerProvider = pendingTaskSchedulerProvider;
    this.syncAcceptedCouponUseCaseProvider = syncAcceptedCouponUseCaseProvider;
    this.abortSyncAcceptedCouponUseCaseProvider = abortSyncAcceptedCouponUseCaseProvider;
    this.resetSyncAcceptedCouponUseCaseProvider = resetSyncAcceptedCouponUseCaseProvider;
  }

  @Override
  public CouponPendingTaskRequester get() {
    // Each provider is resolved at call time, left to right in constructor order. If one throws,
    // no requester is built.
    return newInstance(appScopeProvider.get(), pendingTaskSchedulerProvider.get(), syncAcceptedCouponUseCaseProvider.get(), abortSyncAcceptedCouponUseCaseProvider.get(), resetSyncAcceptedCouponUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static CouponPendingTaskRequesterFactory create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<CouponPendingTaskScheduler> pendingTaskSchedulerProvider,
      Provider<SyncAcceptedCouponUseCase> syncAcceptedCouponUseCaseProvider,
      Provider<AbortSyncAcceptedCouponUseCase> abortSyncAcceptedCouponUseCaseProvider,
      Provider<ResetSyncAcceptedCouponUseCase> resetSyncAcceptedCouponUseCaseProvider) {
    return new CouponPendingTaskRequesterFactory(appScopeProvider, pendingTaskSchedulerProvider, syncAcceptedCouponUseCaseProvider, abortSyncAcceptedCouponUseCaseProvider, resetSyncAcceptedCouponUseCaseProvider);
  }

  /**
   * Builds from already resolved dependencies, and get() routes through here. The argument order
   * must match the CouponPendingTaskRequester constructor.
   */
  public static CouponPendingTaskRequester newInstance(AppCoroutineScope appScope,
      CouponPendingTaskScheduler pendingTaskScheduler,
      SyncAcceptedCouponUseCase syncAcceptedCouponUseCase,
      AbortSyncAcceptedCouponUseCase abortSyncAcceptedCouponUseCase,
      ResetSyncAcceptedCouponUseCase resetSyncAcceptedCouponUseCase) {
    return new CouponPendingTaskRequester(appScope, pendingTaskScheduler, syncAcceptedCouponUseCase, abortSyncAcceptedCouponUseCase, resetSyncAcceptedCouponUseCase);
  }
}
