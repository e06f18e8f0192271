/*
 * Builds WearCouponGiftViewModel instances for Dagger from three providers: an app coroutine
 * scope, a use case that gets a coupon and brand, and one that syncs coupons and brands. The
 * constructor or the static create stores the providers. Each get() call then resolves all three
 * and passes them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.pririnor.payapp.feature.coupon.core.ui;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;

import coroutine.AppCoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WearCouponGiftViewModelFactory implements Factory<WearCouponGiftViewModel> {
  // The factory keeps only providers, never their results, so each get() asks each provider again
  // and caches no scope or use case itself.
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider;

  public final Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public WearCouponGiftViewModelFactory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider) {
    this.appScopeProvider = appScopeProvider;
    this.getCouponAndBrandUseCaseProvider = getCouponAndBrandUseCaseProvider;
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandsUseCaseProvider;
  }

  @Override
  public WearCouponGiftViewModel get() {
    // Provider results go into newInstance in the order of its parameters, and every call builds a
    // new view model.
    return newInstance(appScopeProvider.get(), getCouponAndBrandUseCaseProvider.get(), syncCouponAndBrandsUseCaseProvider.get());
  }

  public static WearCouponGiftViewModelFactory create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<GetCouponAndBrandUseCase> getCouponAndBrandUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider) {
    return new WearCouponGiftViewModelFactory(appScopeProvider, getCouponAndBrandUseCaseProvider, syncCouponAndBrandsUseCaseProvider);
  }

  public static WearCouponGiftViewModel newInstance(AppCoroutineScope appScope,
      GetCouponAndBrandUseCase getCouponAndBrandUseCase,
      SyncCouponAndBrandsUseCase syncCouponAndBrandsUseCase) {
    return new WearCouponGiftViewModel(appScope, getCouponAndBrandUseCase, syncCouponAndBrandsUseCase);
  }
}
