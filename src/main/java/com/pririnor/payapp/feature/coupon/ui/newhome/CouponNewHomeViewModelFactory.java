package com.pririnor.payapp.feature.coupon.ui.newhome;

import android.content.Context;

import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter;
import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetNewlyAddedOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPlaceCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObservePlaceCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SetOnSiteCouponAsUsedUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.w_2;

import app.info.AppInfo2;

import availability.FeatureAvailabilityChecker;

import coupon.SimpleLocationRetriever;

/**
 * Builds CouponNewHomeViewModel from 21 providers, one per constructor argument.
 */
@e_2
@dagger.internal.v_2("dagger.hilt.android.qualifiers.ApplicationContext")
@w_2
public final class CouponNewHomeViewModelFactory implements h_2<CouponNewHomeViewModel> {
  public final s_2<Context> contextProvider;

  public final s_2<AppInfo2> coreAppConfigProvider;

  public final s_2<CouponListSyncTimeStore> listSyncConductorProvider;

  public final s_2<SimpleLocationRetriever> locationRetrieverProvider;

  public final s_2<CodeGenerator> codeGeneratorProvider;

  public final s_2<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider;

  public final s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider;

  public final s_2<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider;

  public final s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider;

  public final s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider;

  public final s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider;

  public final s_2<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider;

  public final s_2<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider;

  public final s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider;

  public final s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider;

  public final s_2<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider;

  public final s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;

  public final s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider;

  public final s_2<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;

  public final s_2<FeatureNotificationCenter> featureNotificationCenterProvider;

  /**
   * Only keeps the providers. Nothing is resolved until get() is called.
   */
  public CouponNewHomeViewModelFactory(s_2<Context> contextProvider,
      s_2<AppInfo2> coreAppConfigProvider,
      s_2<CouponListSyncTimeStore> listSyncConductorProvider,
      s_2<SimpleLocationRetriever> locationRetrieverProvider,
      s_2<CodeGenerator> codeGeneratorProvider,
      s_2<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider,
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      s_2<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      s_2<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider,
      s_2<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider,
      s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      s_2<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider,
      s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      s_2<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider,
      s_2<FeatureNotificationCenter> featureNotificationCenterProvider) {
    this.contextProvider = contextProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.listSyncConductorProvider = listSyncConductorProvider;
    this.locationRetrieverProvider = locationRetrieverProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.observeCouponAndBrandsUseCaseProvider = observeCouponAndBrandsUseCaseProvider;
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandsUseCaseProvider;
    this.getCouponAndBrandsUseCaseProvider = getCouponAndBrandsUseCaseProvider;
    this.observeOnSiteCouponUseCaseProvider = observeOnSiteCouponUseCaseProvider;
    this.syncOnSiteCouponUseCaseProvider = syncOnSiteCouponUseCaseProvider;
    this.getOnSiteCouponsUseCaseProvider = getOnSiteCouponsUseCaseProvider;
    this.setOnSiteCouponAsUsedUseCaseProvider = setOnSiteCouponAsUsedUseCaseProvider;
    this.getNewlyAddedOnSiteCouponsUseCaseProvider = getNewlyAddedOnSiteCouponsUseCaseProvider;
    this.observePlaceCouponsUseCaseProvider = observePlaceCouponsUseCaseProvider;
    this.syncPlaceCouponsUseCaseProvider = syncPlaceCouponsUseCaseProvider;
    this.getPlaceCouponsUseCaseProvider = getPlaceCouponsUseCaseProvider;
    this.observeGiftCardUseCaseProvider = observeGiftCardUseCaseProvider;
    this.syncGiftCardsUseCaseProvider = syncGiftCardsUseCaseProvider;
    this.getGiftCardsUseCaseProvider = getGiftCardsUseCaseProvider;
    this.featureAvailabilityCheckerProvider = featureAvailabilityCheckerProvider;
    this.featureNotificationCenterProvider = featureNotificationCenterProvider;
  }

  /**
   * Every call fetches each dependency again and returns a new view model. Nothing is cached here.
   */
  @Override
  public CouponNewHomeViewModel get() {
    // Arguments must stay in the same order as newInstance's parameters. Several share a type,
    // such as the Observe/Sync/Get triples for coupons and brands, on-site coupons, place coupons
    // and gift cards, so a swap between neighbours of the same type would still compile.
    return newInstance(contextProvider.get(), coreAppConfigProvider.get(), listSyncConductorProvider.get(), locationRetrieverProvider.get(), codeGeneratorProvider.get(), observeCouponAndBrandsUseCaseProvider.get(), syncCouponAndBrandsUseCaseProvider.get(), getCouponAndBrandsUseCaseProvider.get(), observeOnSiteCouponUseCaseProvider.get(), syncOnSiteCouponUseCaseProvider.get(), getOnSiteCouponsUseCaseProvider.get(), setOnSiteCouponAsUsedUseCaseProvider.get(), getNewlyAddedOnSiteCouponsUseCaseProvider.get(), observePlaceCouponsUseCaseProvider.get(), syncPlaceCouponsUseCaseProvider.get(), getPlaceCouponsUseCaseProvider.get(), observeGiftCardUseCaseProvider.get(), syncGiftCardsUseCaseProvider.get(), getGiftCardsUseCaseProvider.get(), featureAvailabilityCheckerProvider.get(), featureNotificationCenterProvider.get());
  }

  /**
   * Static entry for wiring. It only wraps the providers and resolves nothing.
   */
  public static CouponNewHomeViewModelFactory create(s_2<Context> contextProvider,
      s_2<AppInfo2> coreAppConfigProvider,
      s_2<CouponListSyncTimeStore> listSyncConductorProvider,
      s_2<SimpleLocationRetriever> locationRetrieverProvider,
      s_2<CodeGenerator> codeGeneratorProvider,
      s_2<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider,
      s_2<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      s_2<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      s_2<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      s_2<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      s_2<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      s_2<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      s_2<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider,
      s_2<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider,
      s_2<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      s_2<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      s_2<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider,
      s_2<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      s_2<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      s_2<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider,
      s_2<FeatureNotificationCenter> featureNotificationCenterProvider) {
    return new CouponNewHomeViewModelFactory(contextProvider, coreAppConfigProvider, listSyncConductorProvider, locationRetrieverProvider, codeGeneratorProvider, observeCouponAndBrandsUseCaseProvider, syncCouponAndBrandsUseCaseProvider, getCouponAndBrandsUseCaseProvider, observeOnSiteCouponUseCaseProvider, syncOnSiteCouponUseCaseProvider, getOnSiteCouponsUseCaseProvider, setOnSiteCouponAsUsedUseCaseProvider, getNewlyAddedOnSiteCouponsUseCaseProvider, observePlaceCouponsUseCaseProvider, syncPlaceCouponsUseCaseProvider, getPlaceCouponsUseCaseProvider, observeGiftCardUseCaseProvider, syncGiftCardsUseCaseProvider, getGiftCardsUseCaseProvider, featureAvailabilityCheckerProvider, featureNotificationCenterProvider);
  }

  /**
   * Builds the view model from values already resolved, bypassing the providers. The argument
   * order matches the CouponNewHomeViewModel constructor, and a change there must be mirrored here
   * and in get().
   */
  public static CouponNewHomeViewModel newInstance(Context context, AppInfo2 coreAppConfig,
      CouponListSyncTimeStore listSyncConductor, SimpleLocationRetriever locationRetriever,
      CodeGenerator codeGenerator, ObserveCouponAndBrandsUseCase observeCouponAndBrandsUseCase,
      SyncCouponAndBrandsUseCase syncCouponAndBrandsUseCase,
      GetCouponAndBrandsUseCase getCouponAndBrandsUseCase,
      ObserveOnSiteCouponUseCase observeOnSiteCouponUseCase,
      SyncOnSiteCouponsUseCase syncOnSiteCouponUseCase,
      GetOnSiteCouponsUseCase getOnSiteCouponsUseCase,
      SetOnSiteCouponAsUsedUseCase setOnSiteCouponAsUsedUseCase,
      GetNewlyAddedOnSiteCouponsUseCase getNewlyAddedOnSiteCouponsUseCase,
      ObservePlaceCouponsUseCase observePlaceCouponsUseCase,
      SyncPlaceCouponsUseCase syncPlaceCouponsUseCase,
      GetPlaceCouponsUseCase getPlaceCouponsUseCase,
      ObserveGiftCardsUseCase observeGiftCardUseCase, SyncGiftCardsUseCase syncGiftCardsUseCase,
      GetGiftCardsUseCase getGiftCardsUseCase, FeatureAvailabilityChecker featureAvailabilityChecker,
      FeatureNotificationCenter featureNotificationCenter) {
    return new CouponNewHomeViewModel(context, coreAppConfig, listSyncConductor, locationRetriever, codeGenerator, observeCouponAndBrandsUseCase, syncCouponAndBrandsUseCase, getCouponAndBrandsUseCase, observeOnSiteCouponUseCase, syncOnSiteCouponUseCase, getOnSiteCouponsUseCase, setOnSiteCouponAsUsedUseCase, getNewlyAddedOnSiteCouponsUseCase, observePlaceCouponsUseCase, syncPlaceCouponsUseCase, getPlaceCouponsUseCase, observeGiftCardUseCase, syncGiftCardsUseCase, getGiftCardsUseCase, featureAvailabilityChecker, featureNotificationCenter);
  }
}
