/*
 * Builds a CouponWidgetConfigViewModel from four use cases held behind providers. The factory
 * keeps only the providers. get() resolves them and passes the results to
 * newCouponWidgetConfigViewModel, which calls the view model constructor with them in the same
 * order.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.AddCouponLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponWidgetConfigViewModelFactory implements Factory<CouponWidgetConfigViewModel> {
  /**
   * Kept as providers so nothing is resolved until get(). Each get() asks all four again and
   * builds a new view model from the answers.
   */
  public final Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final Provider<GetCouponWidgetCardUseCase> getCouponWidgetCardUseCaseProvider;

  public final Provider<GetCouponLocalSavedWidgetCardUseCase> getCouponLocalSavedWidgetCardUseCaseProvider;

  public final Provider<AddCouponLocalSavedWidgetCardUseCase> addCouponLocalSavedWidgetCardUseCaseProvider;

  /**
   * Stores the four providers in matching fields without invoking them.
   */
  public CouponWidgetConfigViewModelFactory(
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponWidgetCardUseCase> getCouponWidgetCardUseCaseProvider,
      Provider<GetCouponLocalSavedWidgetCardUseCase> getCouponLocalSavedWidgetCardUseCaseProvider,
      Provider<AddCouponLocalSavedWidgetCardUseCase> addCouponLocalSavedWidgetCardUseCaseProvider) {
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandsUseCaseProvider;
    this.getCouponWidgetCardUseCaseProvider = getCouponWidgetCardUseCaseProvider;
    this.getCouponLocalSavedWidgetCardUseCaseProvider = getCouponLocalSavedWidgetCardUseCaseProvider;
    this.addCouponLocalSavedWidgetCardUseCaseProvider = addCouponLocalSavedWidgetCardUseCaseProvider;
  }

  @Override
  public CouponWidgetConfigViewModel get() {
    // Resolution order is the parameter order. A provider that throws aborts the call before any
    // view model exists, so no partly built instance escapes.
    return newCouponWidgetConfigViewModel(syncCouponAndBrandsUseCaseProvider.get(), getCouponWidgetCardUseCaseProvider.get(), getCouponLocalSavedWidgetCardUseCaseProvider.get(), addCouponLocalSavedWidgetCardUseCaseProvider.get());
  }

  /**
   * Same effect as the constructor; each call returns a separate factory.
   */
  public static CouponWidgetConfigViewModelFactory create(
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider,
      Provider<GetCouponWidgetCardUseCase> getCouponWidgetCardUseCaseProvider,
      Provider<GetCouponLocalSavedWidgetCardUseCase> getCouponLocalSavedWidgetCardUseCaseProvider,
      Provider<AddCouponLocalSavedWidgetCardUseCase> addCouponLocalSavedWidgetCardUseCaseProvider) {
    return new CouponWidgetConfigViewModelFactory(syncCouponAndBrandsUseCaseProvider, getCouponWidgetCardUseCaseProvider, getCouponLocalSavedWidgetCardUseCaseProvider, addCouponLocalSavedWidgetCardUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four use cases skip the providers. get() goes through here,
   * so a new view model constructor parameter means changing this method, get(), create() and the
   * constructor together.
   */
  public static CouponWidgetConfigViewModel newCouponWidgetConfigViewModel(
      SyncCouponAndBrandsUseCase syncCouponAndBrandsUseCase,
      GetCouponWidgetCardUseCase getCouponWidgetCardUseCase,
      GetCouponLocalSavedWidgetCardUseCase getCouponLocalSavedWidgetCardUseCase,
      AddCouponLocalSavedWidgetCardUseCase addCouponLocalSavedWidgetCardUseCase) {
    return new CouponWidgetConfigViewModel(syncCouponAndBrandsUseCase, getCouponWidgetCardUseCase, getCouponLocalSavedWidgetCardUseCase, addCouponLocalSavedWidgetCardUseCase);
  }
}
