/*
 * Builds WelriTecCardManagementViewModel objects for Dagger from four use-case objects: the
 * get-credit-card-list, patch-user-config, update-card-nickname and delete-card use cases. The
 * factory keeps one provider per use case. get() resolves all four and hands them to newInstance,
 * which passes them to the view model constructor in the same order. create() and the constructor
 * only store providers and resolve nothing, so use cases are first requested when a view model is
 * requested.
 */
package com.pririnor.welritec.payments.core.card;

import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsDeleteCardUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetCreditCardListUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsPatchUserConfigUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateCardNicknameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardManagementViewModelFactory implements Factory<WelriTecCardManagementViewModel> {
  /**
   * Stored unresolved; the use case is fetched from it again on every get().
   */
  public final Provider<WelriTecPaymentsGetCreditCardListUseCase> getCreditCardListUseCaseProvider;

  public final Provider<WelriTecPaymentsPatchUserConfigUseCase> patchUserConfigUseCaseProvider;

  public final Provider<WelriTecPaymentsUpdateCardNicknameUseCase> updateCardNicknameUseCaseProvider;

  public final Provider<WelriTecPaymentsDeleteCardUseCase> deleteCardUseCaseProvider;

  public CardManagementViewModelFactory(
      Provider<WelriTecPaymentsGetCreditCardListUseCase> getCreditCardListUseCaseProvider,
      Provider<WelriTecPaymentsPatchUserConfigUseCase> patchUserConfigUseCaseProvider,
      Provider<WelriTecPaymentsUpdateCardNicknameUseCase> updateCardNicknameUseCaseProvider,
      Provider<WelriTecPaymentsDeleteCardUseCase> deleteCardUseCaseProvider) {
    this.getCreditCardListUseCaseProvider = getCreditCardListUseCaseProvider;
    this.patchUserConfigUseCaseProvider = patchUserConfigUseCaseProvider;
    this.updateCardNicknameUseCaseProvider = updateCardNicknameUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
  }

  @Override
  public WelriTecCardManagementViewModel get() {
    // All four providers are resolved left to right before construction, so a failure in any one
    // of them aborts the call before a view model exists.
    return newInstance(getCreditCardListUseCaseProvider.get(), patchUserConfigUseCaseProvider.get(), updateCardNicknameUseCaseProvider.get(), deleteCardUseCaseProvider.get());
  }

  public static CardManagementViewModelFactory create(
      Provider<WelriTecPaymentsGetCreditCardListUseCase> getCreditCardListUseCaseProvider,
      Provider<WelriTecPaymentsPatchUserConfigUseCase> patchUserConfigUseCaseProvider,
      Provider<WelriTecPaymentsUpdateCardNicknameUseCase> updateCardNicknameUseCaseProvider,
      Provider<WelriTecPaymentsDeleteCardUseCase> deleteCardUseCaseProvider) {
    return new CardManagementViewModelFactory(getCreditCardListUseCaseProvider, patchUserConfigUseCaseProvider, updateCardNicknameUseCaseProvider, deleteCardUseCaseProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: list, user config, nickname, delete.
   * Because the four types differ, swapping two arguments would not compile, but a fifth
   * dependency must be added in the constructor's position.
   */
  public static WelriTecCardManagementViewModel newInstance(
      WelriTecPaymentsGetCreditCardListUseCase getCreditCardListUseCase,
      WelriTecPaymentsPatchUserConfigUseCase patchUserConfigUseCase,
      WelriTecPaymentsUpdateCardNicknameUseCase updateCardNicknameUseCase,
      WelriTecPaymentsDeleteCardUseCase deleteCardUseCase) {
    return new WelriTecCardManagementViewModel(getCreditCardListUseCase, patchUserConfigUseCase, updateCardNicknameUseCase, deleteCardUseCase);
  }
}
