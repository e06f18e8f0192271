package com.pririnor.payapp.feature.coupon.core.ui;

import com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: get() builds a new WearCouponViewModel on every call. WearCouponViewModelModule puts
 * it in the view model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearCouponViewModelFactory implements Factory<WearCouponViewModel> {
  /**
   * Holds a CouponListSyncTimeStore despite the field name. It becomes the view model's first
   * constructor argument.
   */
  public final Provider<CouponListSyncTimeStore> listSyncConductorProvider;

  public final Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider;

  public final Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider;

  public WearCouponViewModelFactory(Provider<CouponListSyncTimeStore> listSyncConductorProvider,
      Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider) {
    this.listSyncConductorProvider = listSyncConductorProvider;
    this.observeOnSiteCouponUseCaseProvider = observeOnSiteCouponUseCaseProvider;
    this.syncOnSiteCouponUseCaseProvider = syncOnSiteCouponUseCaseProvider;
  }

  @Override
  public WearCouponViewModel get() {
    // All three dependencies are resolved at call time in constructor order. A throwing provider
    // leaves no view model behind.
    return newInstance(listSyncConductorProvider.get(), observeOnSiteCouponUseCaseProvider.get(), syncOnSiteCouponUseCaseProvider.get());
  }

  public static WearCouponViewModelFactory create(
      Provider<CouponListSyncTimeStore> listSyncConductorProvider,
      Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider) {
    return new WearCouponViewModelFactory(listSyncConductorProvider, observeOnSiteCouponUseCaseProvider, syncOnSiteCouponUseCaseProvider);
  }

  /**
   * Direct construction from resolved dependencies; get() goes through here.
   */
  public static WearCouponViewModel newInstance(CouponListSyncTimeStore listSyncConductor,
      ObserveOnSiteCouponUseCase observeOnSiteCouponUseCase,
      SyncOnSiteCouponsUseCase syncOnSiteCouponUseCase) {
    return new WearCouponViewModel(listSyncConductor, observeOnSiteCouponUseCase, syncOnSiteCouponUseCase);
  }
}
