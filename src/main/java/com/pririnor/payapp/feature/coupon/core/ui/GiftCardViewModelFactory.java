package com.pririnor.payapp.feature.coupon.core.ui;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptGiftCardUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseGiftCardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: get() builds a new GiftCardViewModel on every call from the accept and refuse use
 * cases.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftCardViewModelFactory implements Factory<GiftCardViewModel> {
  public final Provider<AcceptGiftCardUseCase> acceptGiftCardUseCaseProvider;

  public final Provider<RefuseGiftCardUseCase> refuseGiftCardUseCaseProvider;

  public GiftCardViewModelFactory(Provider<AcceptGiftCardUseCase> acceptGiftCardUseCaseProvider,
      Provider<RefuseGiftCardUseCase> refuseGiftCardUseCaseProvider) {
    this.acceptGiftCardUseCaseProvider = acceptGiftCardUseCaseProvider;
    this.refuseGiftCardUseCaseProvider = refuseGiftCardUseCaseProvider;
  }

  @Override
  public GiftCardViewModel get() {
    // Accept is resolved before refuse, matching the constructor's parameter order. A throwing
    // provider stops construction.
    return newInstance(acceptGiftCardUseCaseProvider.get(), refuseGiftCardUseCaseProvider.get());
  }

  /**
   * Stores both providers. Nothing is resolved until get().
   */
  public static GiftCardViewModelFactory create(
      Provider<AcceptGiftCardUseCase> acceptGiftCardUseCaseProvider,
      Provider<RefuseGiftCardUseCase> refuseGiftCardUseCaseProvider) {
    return new GiftCardViewModelFactory(acceptGiftCardUseCaseProvider, refuseGiftCardUseCaseProvider);
  }

  /**
   * Direct path from resolved use cases; get() uses it too.
   */
  public static GiftCardViewModel newInstance(AcceptGiftCardUseCase acceptGiftCardUseCase,
      RefuseGiftCardUseCase refuseGiftCardUseCase) {
    return new GiftCardViewModel(acceptGiftCardUseCase, refuseGiftCardUseCase);
  }
}
