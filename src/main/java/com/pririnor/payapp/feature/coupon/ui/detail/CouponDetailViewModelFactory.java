package com.pririnor.payapp.feature.coupon.ui.detail;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPlaceCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetSuggestedBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SearchNearbyMerchantsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SetOnSiteCouponAsUsedUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Builds CouponDetailViewModel from eleven stored field values. Every get() call creates a new
 * view model and calls get() on all eleven fields again.
 */
@e_2
@v_2
@w_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CouponDetailViewModelFactory implements h_2<CouponDetailViewModel> {
  public final s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider;

  // Holds a SyncOnSiteCouponsUseCase although the field name is singular. The constructor, create
  // and newInstance all use this same name.
  public final s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider;

  public final s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider;

  public final s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider;

  public final s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider;

  public final s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider;

  public final s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;

  public final s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider;

  // Holds a SearchNearbyMerchantsUseCase despite the "Stores" in its name. newInstance passes it
  // on as searchNearbyStoresUseCase.
  public final s_2<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider;

  public final s_2<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider;

  // Stores each argument as given, with no null checks. A null field fails only when get() is
  // called on it.
  public CouponDetailViewModelFactory(
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      s_2<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider,
      s_2<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider) {
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandsUseCaseProvider;
    this.getCouponAndBrandsUseCaseProvider = getCouponAndBrandsUseCaseProvider;
    this.syncOnSiteCouponUseCaseProvider = syncOnSiteCouponUseCaseProvider;
    this.getOnSiteCouponsUseCaseProvider = getOnSiteCouponsUseCaseProvider;
    this.setOnSiteCouponAsUsedUseCaseProvider = setOnSiteCouponAsUsedUseCaseProvider;
    this.getPlaceCouponsUseCaseProvider = getPlaceCouponsUseCaseProvider;
    this.syncPlaceCouponsUseCaseProvider = syncPlaceCouponsUseCaseProvider;
    this.syncGiftCardsUseCaseProvider = syncGiftCardsUseCaseProvider;
    this.getGiftCardsUseCaseProvider = getGiftCardsUseCaseProvider;
    this.searchNearbyStoresUseCaseProvider = searchNearbyStoresUseCaseProvider;
    this.getSuggestedBrandsUseCaseProvider = getSuggestedBrandsUseCaseProvider;
  }

  @Override
  public CouponDetailViewModel get() {
    // Fields are read left to right, following the parameter order of newInstance. An exception
    // from any get() skips the later reads, and no view model is built.
    return newInstance(syncCouponAndBrandsUseCaseProvider.get(), getCouponAndBrandsUseCaseProvider.get(), syncOnSiteCouponUseCaseProvider.get(), getOnSiteCouponsUseCaseProvider.get(), setOnSiteCouponAsUsedUseCaseProvider.get(), getPlaceCouponsUseCaseProvider.get(), syncPlaceCouponsUseCaseProvider.get(), syncGiftCardsUseCaseProvider.get(), getGiftCardsUseCaseProvider.get(), searchNearbyStoresUseCaseProvider.get(), getSuggestedBrandsUseCaseProvider.get());
  }

  // Only delegates to the constructor and adds no checks of its own.
  public static CouponDetailViewModelFactory create(
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      s_2<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider,
      s_2<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider) {
    return new CouponDetailViewModelFactory(syncCouponAndBrandsUseCaseProvider, getCouponAndBrandsUseCaseProvider, syncOnSiteCouponUseCaseProvider, getOnSiteCouponsUseCaseProvider, setOnSiteCouponAsUsedUseCaseProvider, getPlaceCouponsUseCaseProvider, syncPlaceCouponsUseCaseProvider, syncGiftCardsUseCaseProvider, getGiftCardsUseCaseProvider, searchNearbyStoresUseCaseProvider, getSuggestedBrandsUseCaseProvider);
  }

  // Builds the view model directly from instances and bypasses the stored fields. get() delegates
  // here after reading all eleven fields.
  public static CouponDetailViewModel newInstance(
      SyncCouponAndBrandsUseCase syncCouponAndBrandsUseCase,
      GetCouponAndBrandsUseCase getCouponAndBrandsUseCase,
      SyncOnSiteCouponsUseCase syncOnSiteCouponUseCase,
      GetOnSiteCouponsUseCase getOnSiteCouponsUseCase,
      SetOnSiteCouponAsUsedUseCase setOnSiteCouponAsUsedUseCase,
      GetPlaceCouponsUseCase getPlaceCouponsUseCase,
      SyncPlaceCouponsUseCase syncPlaceCouponsUseCase, SyncGiftCardsUseCase syncGiftCardsUseCase,
      GetGiftCardsUseCase getGiftCardsUseCase,
      SearchNearbyMerchantsUseCase searchNearbyStoresUseCase,
      GetSuggestedBrandsUseCase getSuggestedBrandsUseCase) {
    // GetCouponAndBrandsUseCase here is a different type from the singular
    // GetCouponAndBrandUseCase that WearCouponGiftViewModel takes.
    return new CouponDetailViewModel(syncCouponAndBrandsUseCase, getCouponAndBrandsUseCase, syncOnSiteCouponUseCase, getOnSiteCouponsUseCase, setOnSiteCouponAsUsedUseCase, getPlaceCouponsUseCase, syncPlaceCouponsUseCase, syncGiftCardsUseCase, getGiftCardsUseCase, searchNearbyStoresUseCase, getSuggestedBrandsUseCase);
  }
}
