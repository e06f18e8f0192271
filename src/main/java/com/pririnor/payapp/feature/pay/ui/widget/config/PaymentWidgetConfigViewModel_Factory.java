/*
 * Dagger factory that builds PaymentWidgetConfigViewModel from four use cases. The constructor
 * stores one provider per use case. get pulls a value from each provider and hands them to
 * newInstance, which calls the view model's constructor in a fixed order. create is a static alias
 * for the constructor. newInstance can be called directly with ready instances when no providers
 * are involved.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import com.pririnor.payapp.feature.pay.core.domain.usecase.AddPayLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentWidgetConfigViewModel_Factory implements Factory<PaymentWidgetConfigViewModel> {
  public final Provider<GetCalvoRiaCardUseCase> getCalvoRiaCardUseCaseProvider;

  public final Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider;

  public final Provider<GetPayLocalSavedWidgetCardUseCase> getPayLocalSavedWidgetCardUseCaseProvider;

  public final Provider<AddPayLocalSavedWidgetCardUseCase> addPayLocalSavedWidgetCardUseCaseProvider;

  /**
   * Providers are held, not resolved, so no use case is obtained until get is called.
   */
  public PaymentWidgetConfigViewModel_Factory(
      Provider<GetCalvoRiaCardUseCase> getCalvoRiaCardUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<GetPayLocalSavedWidgetCardUseCase> getPayLocalSavedWidgetCardUseCaseProvider,
      Provider<AddPayLocalSavedWidgetCardUseCase> addPayLocalSavedWidgetCardUseCaseProvider) {
    this.getCalvoRiaCardUseCaseProvider = getCalvoRiaCardUseCaseProvider;
    this.getNPayMoneyMemberInfoUseCaseProvider = getNPayMoneyMemberInfoUseCaseProvider;
    this.getPayLocalSavedWidgetCardUseCaseProvider = getPayLocalSavedWidgetCardUseCaseProvider;
    this.addPayLocalSavedWidgetCardUseCaseProvider = addPayLocalSavedWidgetCardUseCaseProvider;
  }

  @Override
  public PaymentWidgetConfigViewModel get() {
    // Each call queries all four providers and builds a new view model with new. Nothing is cached
    // here, so two calls return two distinct view model instances.
    return newInstance(getCalvoRiaCardUseCaseProvider.get(), getNPayMoneyMemberInfoUseCaseProvider.get(), getPayLocalSavedWidgetCardUseCaseProvider.get(), addPayLocalSavedWidgetCardUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static PaymentWidgetConfigViewModel_Factory create(
      Provider<GetCalvoRiaCardUseCase> getCalvoRiaCardUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<GetPayLocalSavedWidgetCardUseCase> getPayLocalSavedWidgetCardUseCaseProvider,
      Provider<AddPayLocalSavedWidgetCardUseCase> addPayLocalSavedWidgetCardUseCaseProvider) {
    return new PaymentWidgetConfigViewModel_Factory(getCalvoRiaCardUseCaseProvider, getNPayMoneyMemberInfoUseCaseProvider, getPayLocalSavedWidgetCardUseCaseProvider, addPayLocalSavedWidgetCardUseCaseProvider);
  }

  /**
   * Argument order must match PaymentWidgetConfigViewModel's constructor exactly. Because all four
   * parameter types differ, a misordered call fails to compile rather than passing the wrong use
   * case.
   */
  public static PaymentWidgetConfigViewModel newInstance(
      GetCalvoRiaCardUseCase getCalvoRiaCardUseCase,
      GetNPayMoneyMemberInfoUseCase getNPayMoneyMemberInfoUseCase,
      GetPayLocalSavedWidgetCardUseCase getPayLocalSavedWidgetCardUseCase,
      AddPayLocalSavedWidgetCardUseCase addPayLocalSavedWidgetCardUseCase) {
    return new PaymentWidgetConfigViewModel(getCalvoRiaCardUseCase, getNPayMoneyMemberInfoUseCase, getPayLocalSavedWidgetCardUseCase, addPayLocalSavedWidgetCardUseCase);
  }
}
