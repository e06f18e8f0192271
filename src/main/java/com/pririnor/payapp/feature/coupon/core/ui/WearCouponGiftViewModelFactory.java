package com.pririnor.payapp.feature.coupon.core.ui;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;

import coroutine.AppCoroutineScope;
import dagger.internal.h_2;
import dagger.internal.s_2;

/**
 * Builds WearCouponGiftViewModel from three stored field values. Each get() call creates a new
 * view model, so nothing is shared between calls.
 */
@dagger.internal.e_2
@dagger.internal.v_2
@dagger.internal.w_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WearCouponGiftViewModelFactory implements h_2<WearCouponGiftViewModel> {
  public final s_2<AppCoroutineScope> appScopeProvider;

  public final s_2<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider;

  public final s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public WearCouponGiftViewModelFactory(s_2<AppCoroutineScope> appScopeProvider,
      s_2<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider,
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider) {
    this.appScopeProvider = appScopeProvider;
    this.getCouponAndBrandUseCaseProvider = getCouponAndBrandUseCaseProvider;
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandsUseCaseProvider;
  }

  @Override
  public WearCouponGiftViewModel get() {
    // Arguments are evaluated left to right. If appScopeProvider.get() throws, the other two
    // fields are never read and no view model is built.
    return newInstance(appScopeProvider.get(), getCouponAndBrandUseCaseProvider.get(), syncCouponAndBrandsUseCaseProvider.get());
  }

  public static WearCouponGiftViewModelFactory create(
      s_2<AppCoroutineScope> appScopeProvider,
      s_2<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider,
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider) {
    return new WearCouponGiftViewModelFactory(appScopeProvider, getCouponAndBrandUseCaseProvider, syncCouponAndBrandsUseCaseProvider);
  }

  // GetCouponAndBrandUseCase here is the singular type, not the GetCouponAndBrandsUseCase that
  // CouponDetailViewModel takes.
  public static WearCouponGiftViewModel newInstance(AppCoroutineScope appScope,
      GetCouponAndBrandUseCase getCouponAndBrandUseCase,
      SyncCouponAndBrandsUseCase syncCouponAndBrandsUseCase) {
    return new WearCouponGiftViewModel(appScope, getCouponAndBrandUseCase, syncCouponAndBrandsUseCase);
  }
}
