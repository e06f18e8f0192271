/*
 * Builds CouponDetailViewModel instances for Dagger from eleven use case providers, covering
 * coupons with brands, on-site coupons, place coupons, gift cards, nearby merchant search and
 * suggested brands. The constructor or the static create stores the providers in public final
 * fields. get() then resolves each provider once, in field order, and hands the results to
 * newInstance, which passes them unchanged to the CouponDetailViewModel constructor. Only
 * providers are kept, so each get() yields a new view model; whether the use cases inside it are
 * shared depends on how their providers are bound.
 */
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CouponDetailViewModelFactory implements Factory<CouponDetailViewModel> {
  // Sync and get use cases come in pairs for coupons with brands, on-site coupons, place coupons
  // and gift cards, and on-site coupons also have a use case that marks one as used.
  public final Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider;

  public final Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider;

  public final Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider;

  public final Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider;

  public final Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider;

  public final Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider;

  public final Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;

  public final Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider;

  // Holds the SearchNearbyMerchantsUseCase provider; the field and parameter names speak of
  // stores, but Dagger matches on the type.
  public final Provider<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider;

  public final Provider<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider;

  // Stores each provider as given without resolving it, so building the factory creates no use
  // case; a null provider would only fail later, when get() calls it.
  public CouponDetailViewModelFactory(
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      Provider<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider,
      Provider<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider) {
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
    // Calls get() on every provider exactly once per call, left to right in Java argument order,
    // so if one provider throws, the later ones are not resolved and no view model is built.
    return newInstance(syncCouponAndBrandsUseCaseProvider.get(), getCouponAndBrandsUseCaseProvider.get(), syncOnSiteCouponUseCaseProvider.get(), getOnSiteCouponsUseCaseProvider.get(), setOnSiteCouponAsUsedUseCaseProvider.get(), getPlaceCouponsUseCaseProvider.get(), syncPlaceCouponsUseCaseProvider.get(), syncGiftCardsUseCaseProvider.get(), getGiftCardsUseCaseProvider.get(), searchNearbyStoresUseCaseProvider.get(), getSuggestedBrandsUseCaseProvider.get());
  }

  // Static counterpart of the constructor, taking the same eleven providers in the same order; it
  // adds no checks or caching, so each call returns a new factory.
  public static CouponDetailViewModelFactory create(
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      Provider<SearchNearbyMerchantsUseCase> searchNearbyStoresUseCaseProvider,
      Provider<GetSuggestedBrandsUseCase> getSuggestedBrandsUseCaseProvider) {
    return new CouponDetailViewModelFactory(syncCouponAndBrandsUseCaseProvider, getCouponAndBrandsUseCaseProvider, syncOnSiteCouponUseCaseProvider, getOnSiteCouponsUseCaseProvider, setOnSiteCouponAsUsedUseCaseProvider, getPlaceCouponsUseCaseProvider, syncPlaceCouponsUseCaseProvider, syncGiftCardsUseCaseProvider, getGiftCardsUseCaseProvider, searchNearbyStoresUseCaseProvider, getSuggestedBrandsUseCaseProvider);
  }

  // Builds the view model straight from use cases that are already resolved, skipping the
  // providers; get() goes through here, so the constructor call lives in one place.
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
    // Adding a dependency to the view model means adding a field, a constructor parameter, a
    // create parameter, a provider call in get() and an argument here, each in the matching
    // position.
    return new CouponDetailViewModel(syncCouponAndBrandsUseCase, getCouponAndBrandsUseCase, syncOnSiteCouponUseCase, getOnSiteCouponsUseCase, setOnSiteCouponAsUsedUseCase, getPlaceCouponsUseCase, syncPlaceCouponsUseCase, syncGiftCardsUseCase, getGiftCardsUseCase, searchNearbyStoresUseCase, getSuggestedBrandsUseCase);
  }
}
