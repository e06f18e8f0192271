/*
 * Creates TransportRefundWithdrawalMainViewModel objects from eight use cases. One provider per
 * use case is stored when the factory is built, through the constructor or create. get then
 * fetches a value from each provider in order and passes them to newInstance, which calls the view
 * model constructor, so each get returns a new view model. newInstance can also be used on its own
 * when the use cases are already at hand.
 */
package com.pririnor.welritec.payments.transport.viewmodel;

import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmEzlWithdrawalUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.DisagreeNPayTransportTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlRsaKeyUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetRefundBankAccountListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsRefundable2UseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetRefundUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlDataUseCase;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransportRefundWithdrawalMainViewModelFactory implements Factory<TransportRefundWithdrawalMainViewModel> {
  public final Provider<GetRefundBankAccountListUseCase> getRefundBankAccountListUseCaseProvider;

  public final Provider<IsRefundable2UseCase> isRefundable2UseCaseProvider;

  public final Provider<SetRefundUseCase> setRefundUseCaseProvider;

  public final Provider<ConfirmEzlWithdrawalUseCase> confirmEzlWithdrawalUseCaseProvider;

  public final Provider<GetEzlRsaKeyUseCase> getEzlRsaKeyUseCaseProvider;

  /**
   * Supplies the SyncEzlDataUseCase, passed sixth to the view model under the parameter name
   * refundUseCase.
   */
  public final Provider<SyncEzlDataUseCase> refundUseCaseProvider;

  public final Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider;

  public final Provider<DisagreeNPayTransportTermsUseCase> disagreeNPayTransportTermsUseCaseProvider;

  /**
   * Only stores the eight providers; no use case is obtained until get is called.
   */
  public TransportRefundWithdrawalMainViewModelFactory(
      Provider<GetRefundBankAccountListUseCase> getRefundBankAccountListUseCaseProvider,
      Provider<IsRefundable2UseCase> isRefundable2UseCaseProvider,
      Provider<SetRefundUseCase> setRefundUseCaseProvider,
      Provider<ConfirmEzlWithdrawalUseCase> confirmEzlWithdrawalUseCaseProvider,
      Provider<GetEzlRsaKeyUseCase> getEzlRsaKeyUseCaseProvider,
      Provider<SyncEzlDataUseCase> refundUseCaseProvider,
      Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider,
      Provider<DisagreeNPayTransportTermsUseCase> disagreeNPayTransportTermsUseCaseProvider) {
    // The fields are final and assigned once; the factory holds no other state.
    this.getRefundBankAccountListUseCaseProvider = getRefundBankAccountListUseCaseProvider;
    this.isRefundable2UseCaseProvider = isRefundable2UseCaseProvider;
    this.setRefundUseCaseProvider = setRefundUseCaseProvider;
    this.confirmEzlWithdrawalUseCaseProvider = confirmEzlWithdrawalUseCaseProvider;
    this.getEzlRsaKeyUseCaseProvider = getEzlRsaKeyUseCaseProvider;
    this.refundUseCaseProvider = refundUseCaseProvider;
    this.deleteLocalEzlCardUseCaseProvider = deleteLocalEzlCardUseCaseProvider;
    this.disagreeNPayTransportTermsUseCaseProvider = disagreeNPayTransportTermsUseCaseProvider;
  }

  @Override
  public TransportRefundWithdrawalMainViewModel get() {
    // The provider calls run left to right. One that throws stops those after it, and no view
    // model is built. Whether use cases are shared between view models is decided by their
    // providers.
    return newInstance(getRefundBankAccountListUseCaseProvider.get(), isRefundable2UseCaseProvider.get(), setRefundUseCaseProvider.get(), confirmEzlWithdrawalUseCaseProvider.get(), getEzlRsaKeyUseCaseProvider.get(), refundUseCaseProvider.get(), deleteLocalEzlCardUseCaseProvider.get(), disagreeNPayTransportTermsUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same parameter order, and it fetches nothing.
   */
  public static TransportRefundWithdrawalMainViewModelFactory create(
      Provider<GetRefundBankAccountListUseCase> getRefundBankAccountListUseCaseProvider,
      Provider<IsRefundable2UseCase> isRefundable2UseCaseProvider,
      Provider<SetRefundUseCase> setRefundUseCaseProvider,
      Provider<ConfirmEzlWithdrawalUseCase> confirmEzlWithdrawalUseCaseProvider,
      Provider<GetEzlRsaKeyUseCase> getEzlRsaKeyUseCaseProvider,
      Provider<SyncEzlDataUseCase> refundUseCaseProvider,
      Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider,
      Provider<DisagreeNPayTransportTermsUseCase> disagreeNPayTransportTermsUseCaseProvider) {
    return new TransportRefundWithdrawalMainViewModelFactory(getRefundBankAccountListUseCaseProvider, isRefundable2UseCaseProvider, setRefundUseCaseProvider, confirmEzlWithdrawalUseCaseProvider, getEzlRsaKeyUseCaseProvider, refundUseCaseProvider, deleteLocalEzlCardUseCaseProvider, disagreeNPayTransportTermsUseCaseProvider);
  }

  public static TransportRefundWithdrawalMainViewModel newInstance(
      GetRefundBankAccountListUseCase getRefundBankAccountListUseCase,
      IsRefundable2UseCase isRefundable2UseCase, SetRefundUseCase setRefundUseCase,
      ConfirmEzlWithdrawalUseCase confirmEzlWithdrawalUseCase,
      GetEzlRsaKeyUseCase getEzlRsaKeyUseCase, SyncEzlDataUseCase refundUseCase,
      DeleteLocalEzlCardUseCase deleteLocalEzlCardUseCase,
      DisagreeNPayTransportTermsUseCase disagreeNPayTransportTermsUseCase) {
    // This is a positional call. The order of use cases in get, create, the constructor and here
    // must agree with the view model constructor, so adding or reordering a dependency means
    // editing all of them together.
    return new TransportRefundWithdrawalMainViewModel(getRefundBankAccountListUseCase, isRefundable2UseCase, setRefundUseCase, confirmEzlWithdrawalUseCase, getEzlRsaKeyUseCase, refundUseCase, deleteLocalEzlCardUseCase, disagreeNPayTransportTermsUseCase);
  }
}
