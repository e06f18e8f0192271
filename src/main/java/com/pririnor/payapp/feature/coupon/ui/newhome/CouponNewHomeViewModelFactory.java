/*
 * Dagger factory that builds a CouponNewHomeViewModel from twenty-one providers. These supply a
 * context, app info, a sync-time store, a location retriever and a code generator. They also
 * supply use cases for coupons and brands, on-site coupons (with extra ones for marking a coupon
 * used and for finding newly added ones), place coupons and gift cards, plus a feature
 * availability checker and a notification center. The providers are captured once through create
 * or the constructor. get() then resolves every provider and passes the values to newInstance,
 * which calls the view model constructor in the same order. Nothing is cached here, so each get()
 * yields a separate view model.
 */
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

import app.info.AppInfo2;

import com.pririnor.payapp.common.feature.FeatureAvailabilityChecker;

import coupon.SimpleLocationRetriever;

@DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class CouponNewHomeViewModelFactory implements Factory<CouponNewHomeViewModel> {
  /**
   * The class-level qualifier metadata lists ApplicationContext, the Hilt qualifier for the
   * application-wide Context, and this is the only Context the factory takes.
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the AppInfo2 value that becomes the view model's coreAppConfig argument.
   */
  public final Provider<AppInfo2> coreAppConfigProvider;

  /**
   * Supplies the CouponListSyncTimeStore that becomes the listSyncConductor argument.
   */
  public final Provider<CouponListSyncTimeStore> listSyncConductorProvider;

  /**
   * This field and the next supply the location retriever and the code generator, the fourth and
   * fifth constructor arguments.
   */
  public final Provider<SimpleLocationRetriever> locationRetrieverProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  /**
   * This provider and the next two are the observe, sync and get use cases for coupons and brands,
   * passed as arguments six to eight.
   */
  public final Provider<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider;

  public final Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider;

  /**
   * Five on-site coupon providers start here, arguments nine to thirteen: observe, sync, get, mark
   * as used and get newly added.
   */
  public final Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider;

  public final Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider;

  public final Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider;

  public final Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider;

  public final Provider<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider;

  /**
   * Observe, sync and get providers for place coupons, arguments fourteen to sixteen.
   */
  public final Provider<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider;

  public final Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider;

  public final Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider;

  /**
   * Observe, sync and get providers for gift cards, arguments seventeen to nineteen.
   */
  public final Provider<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider;

  public final Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;

  public final Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider;

  /**
   * The availability checker and the notification center in the next field are the last two
   * arguments, twenty and twenty-one.
   */
  public final Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;

  public final Provider<FeatureNotificationCenter> featureNotificationCenterProvider;

  /**
   * Keeps each provider as given, without null checks or calls to get, so building the factory
   * resolves no dependencies; a null provider fails only when get() runs.
   */
  public CouponNewHomeViewModelFactory(Provider<Context> contextProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<CouponListSyncTimeStore> listSyncConductorProvider,
      Provider<SimpleLocationRetriever> locationRetrieverProvider,
      Provider<CodeGenerator> codeGeneratorProvider,
      Provider<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      Provider<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider,
      Provider<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider,
      Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      Provider<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider,
      Provider<FeatureNotificationCenter> featureNotificationCenterProvider) {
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
   * Java evaluates the arguments left to right, so the providers are resolved in field order. If
   * one throws, the later providers are never asked and no view model is built.
   */
  @Override
  public CouponNewHomeViewModel get() {
    return newInstance(contextProvider.get(), coreAppConfigProvider.get(), listSyncConductorProvider.get(), locationRetrieverProvider.get(), codeGeneratorProvider.get(), observeCouponAndBrandsUseCaseProvider.get(), syncCouponAndBrandsUseCaseProvider.get(), getCouponAndBrandsUseCaseProvider.get(), observeOnSiteCouponUseCaseProvider.get(), syncOnSiteCouponUseCaseProvider.get(), getOnSiteCouponsUseCaseProvider.get(), setOnSiteCouponAsUsedUseCaseProvider.get(), getNewlyAddedOnSiteCouponsUseCaseProvider.get(), observePlaceCouponsUseCaseProvider.get(), syncPlaceCouponsUseCaseProvider.get(), getPlaceCouponsUseCaseProvider.get(), observeGiftCardUseCaseProvider.get(), syncGiftCardsUseCaseProvider.get(), getGiftCardsUseCaseProvider.get(), featureAvailabilityCheckerProvider.get(), featureNotificationCenterProvider.get());
  }

  /**
   * Static entry point that forwards the same twenty-one providers in the same order to the
   * constructor, with no caching, so each call makes a separate factory.
   */
  public static CouponNewHomeViewModelFactory create(Provider<Context> contextProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<CouponListSyncTimeStore> listSyncConductorProvider,
      Provider<SimpleLocationRetriever> locationRetrieverProvider,
      Provider<CodeGenerator> codeGeneratorProvider,
      Provider<ObserveCouponAndBrandsUseCase> observeCouponAndBrandsUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponAndBrandsUseCase> getCouponAndBrandsUseCaseProvider,
      Provider<ObserveOnSiteCouponUseCase> observeOnSiteCouponUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponUseCaseProvider,
      Provider<GetOnSiteCouponsUseCase> getOnSiteCouponsUseCaseProvider,
      Provider<SetOnSiteCouponAsUsedUseCase> setOnSiteCouponAsUsedUseCaseProvider,
      Provider<GetNewlyAddedOnSiteCouponsUseCase> getNewlyAddedOnSiteCouponsUseCaseProvider,
      Provider<ObservePlaceCouponsUseCase> observePlaceCouponsUseCaseProvider,
      Provider<SyncPlaceCouponsUseCase> syncPlaceCouponsUseCaseProvider,
      Provider<GetPlaceCouponsUseCase> getPlaceCouponsUseCaseProvider,
      Provider<ObserveGiftCardsUseCase> observeGiftCardUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<GetGiftCardsUseCase> getGiftCardsUseCaseProvider,
      Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider,
      Provider<FeatureNotificationCenter> featureNotificationCenterProvider) {
    return new CouponNewHomeViewModelFactory(contextProvider, coreAppConfigProvider, listSyncConductorProvider, locationRetrieverProvider, codeGeneratorProvider, observeCouponAndBrandsUseCaseProvider, syncCouponAndBrandsUseCaseProvider, getCouponAndBrandsUseCaseProvider, observeOnSiteCouponUseCaseProvider, syncOnSiteCouponUseCaseProvider, getOnSiteCouponsUseCaseProvider, setOnSiteCouponAsUsedUseCaseProvider, getNewlyAddedOnSiteCouponsUseCaseProvider, observePlaceCouponsUseCaseProvider, syncPlaceCouponsUseCaseProvider, getPlaceCouponsUseCaseProvider, observeGiftCardUseCaseProvider, syncGiftCardsUseCaseProvider, getGiftCardsUseCaseProvider, featureAvailabilityCheckerProvider, featureNotificationCenterProvider);
  }

  /**
   * Builds a view model from values that are already resolved, so a caller that holds the
   * dependencies can skip the providers; get() is the caller shown here.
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
    // The argument order mirrors the parameter list exactly. Adding or reordering a dependency
    // means changing this call, get(), create, the constructor and the fields together.
    return new CouponNewHomeViewModel(context, coreAppConfig, listSyncConductor, locationRetriever, codeGenerator, observeCouponAndBrandsUseCase, syncCouponAndBrandsUseCase, getCouponAndBrandsUseCase, observeOnSiteCouponUseCase, syncOnSiteCouponUseCase, getOnSiteCouponsUseCase, setOnSiteCouponAsUsedUseCase, getNewlyAddedOnSiteCouponsUseCase, observePlaceCouponsUseCase, syncPlaceCouponsUseCase, getPlaceCouponsUseCase, observeGiftCardUseCase, syncGiftCardsUseCase, getGiftCardsUseCase, featureAvailabilityChecker, featureNotificationCenter);
  }
}
