package com.pririnor.welritec.payments.transport.viewmodel;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeChangedEzlTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeEzlTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeNPayTransportTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CancelEzlWithdrawalUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ChangeEzlCardDiscountTypeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckEzlServerStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ClearEzlDataUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlDefaultUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlAgreementTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsStateUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsUrlUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.RegisterEzlCardUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetEzlParentAgreementUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncTransportHistoryUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.UpdateEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dn0.c_2;

/**
 * Produces a new TransportIssueViewModel from twenty-two dependencies on every get() call; no
 * instance is kept between calls. Adding, removing or reordering a view model constructor
 * parameter needs matching changes in the fields, the constructor, create, get and newInstance.
 */
@e_2
@v_2
@ScopeMetadata
public final class TransportIssueViewModelFactory implements Factory<TransportIssueViewModel> {
  /**
   * Provides a GetEzlTermsStateUseCase, which the view model receives first under the name
   * issueUseCase.
   */
  public final c_2<GetEzlTermsStateUseCase> issueUseCaseProvider;

  public final c_2<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider;

  public final c_2<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider;

  public final c_2<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider;

  public final c_2<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider;

  public final c_2<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider;

  public final c_2<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider;

  public final c_2<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider;

  public final c_2<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider;

  public final c_2<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider;

  public final c_2<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider;

  public final c_2<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider;

  public final c_2<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider;

  public final c_2<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider;

  public final c_2<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider;

  /**
   * Provides a GetEzlAgreementTermsUseCase, passed under the name ezlAgreementUseCase.
   */
  public final c_2<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider;

  /**
   * Provides an EzlDefaultUseCase, passed under the name ezlCardUseCase.
   */
  public final c_2<EzlDefaultUseCase> ezlCardUseCaseProvider;

  public final c_2<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider;

  public final c_2<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider;

  /**
   * Provides a ClearEzlDataUseCase, passed under the name ezlSettingsUseCase.
   */
  public final c_2<ClearEzlDataUseCase> ezlSettingsUseCaseProvider;

  /**
   * Apart from the state store, this is the only dependency that is not a use case. It is passed
   * second to last.
   */
  public final c_2<EzlSdkManager> ezlSdkManagerProvider;

  /**
   * Provides the TransportStateStore, passed last as transportMemoryRepository.
   */
  public final c_2<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportIssueViewModelFactory(c_2<GetEzlTermsStateUseCase> issueUseCaseProvider,
      c_2<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      c_2<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      c_2<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      c_2<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider,
      c_2<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider,
      c_2<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      c_2<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider,
      c_2<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider,
      c_2<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider,
      c_2<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider,
      c_2<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider,
      c_2<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider,
      c_2<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider,
      c_2<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider,
      c_2<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider,
      c_2<EzlDefaultUseCase> ezlCardUseCaseProvider,
      c_2<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider,
      c_2<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider,
      c_2<ClearEzlDataUseCase> ezlSettingsUseCaseProvider,
      c_2<EzlSdkManager> ezlSdkManagerProvider,
      c_2<TransportStateStore> transportMemoryRepositoryProvider) {
    // Each provider is stored as given, without a null check. A null provider only fails, with a
    // NullPointerException, when get() reaches it.
    this.issueUseCaseProvider = issueUseCaseProvider;
    this.checkIssuanceStatusUseCaseProvider = checkIssuanceStatusUseCaseProvider;
    this.getSimpleEzlUserInfoUseCaseProvider = getSimpleEzlUserInfoUseCaseProvider;
    this.getEzlIssuanceStatusUseCaseProvider = getEzlIssuanceStatusUseCaseProvider;
    this.registerEzlCardUseCaseProvider = registerEzlCardUseCaseProvider;
    this.syncEzlMemberInfoUseCaseProvider = syncEzlMemberInfoUseCaseProvider;
    this.getEzlUserInfoUseCaseProvider = getEzlUserInfoUseCaseProvider;
    this.updateEzlUserInfoUseCaseProvider = updateEzlUserInfoUseCaseProvider;
    this.checkEzlServerStatusUseCaseProvider = checkEzlServerStatusUseCaseProvider;
    this.syncTransportHistoryUseCaseProvider = syncTransportHistoryUseCaseProvider;
    this.cancelEzlWithdrawalUseCaseProvider = cancelEzlWithdrawalUseCaseProvider;
    this.agreeEzlTermsUseCaseProvider = agreeEzlTermsUseCaseProvider;
    this.agreeChangedEzlTermsUseCaseProvider = agreeChangedEzlTermsUseCaseProvider;
    this.setEzlParentAgreementUseCaseProvider = setEzlParentAgreementUseCaseProvider;
    this.getEzlTermsUrlUseCaseProvider = getEzlTermsUrlUseCaseProvider;
    this.ezlAgreementUseCaseProvider = ezlAgreementUseCaseProvider;
    this.ezlCardUseCaseProvider = ezlCardUseCaseProvider;
    this.agreeNPayTransportTermsUseCaseProvider = agreeNPayTransportTermsUseCaseProvider;
    this.changeEzlCardDiscountTypeUseCaseProvider = changeEzlCardDiscountTypeUseCaseProvider;
    this.ezlSettingsUseCaseProvider = ezlSettingsUseCaseProvider;
    this.ezlSdkManagerProvider = ezlSdkManagerProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  @Override
  public TransportIssueViewModel get() {
    // The arguments are evaluated left to right, so the providers are resolved in exactly the
    // constructor's parameter order. If one provider throws, none of the providers after it are
    // called and no view model is created. Any side effect inside a provider therefore happens in
    // this order.
    return newInstance(issueUseCaseProvider.get(), checkIssuanceStatusUseCaseProvider.get(), getSimpleEzlUserInfoUseCaseProvider.get(), getEzlIssuanceStatusUseCaseProvider.get(), registerEzlCardUseCaseProvider.get(), syncEzlMemberInfoUseCaseProvider.get(), getEzlUserInfoUseCaseProvider.get(), updateEzlUserInfoUseCaseProvider.get(), checkEzlServerStatusUseCaseProvider.get(), syncTransportHistoryUseCaseProvider.get(), cancelEzlWithdrawalUseCaseProvider.get(), agreeEzlTermsUseCaseProvider.get(), agreeChangedEzlTermsUseCaseProvider.get(), setEzlParentAgreementUseCaseProvider.get(), getEzlTermsUrlUseCaseProvider.get(), ezlAgreementUseCaseProvider.get(), ezlCardUseCaseProvider.get(), agreeNPayTransportTermsUseCaseProvider.get(), changeEzlCardDiscountTypeUseCaseProvider.get(), ezlSettingsUseCaseProvider.get(), ezlSdkManagerProvider.get(), transportMemoryRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. The twenty-two providers must be passed in the same order as
   * the fields they fill.
   */
  public static TransportIssueViewModelFactory create(
      c_2<GetEzlTermsStateUseCase> issueUseCaseProvider,
      c_2<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      c_2<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      c_2<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      c_2<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider,
      c_2<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider,
      c_2<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      c_2<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider,
      c_2<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider,
      c_2<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider,
      c_2<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider,
      c_2<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider,
      c_2<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider,
      c_2<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider,
      c_2<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider,
      c_2<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider,
      c_2<EzlDefaultUseCase> ezlCardUseCaseProvider,
      c_2<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider,
      c_2<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider,
      c_2<ClearEzlDataUseCase> ezlSettingsUseCaseProvider,
      c_2<EzlSdkManager> ezlSdkManagerProvider,
      c_2<TransportStateStore> transportMemoryRepositoryProvider) {
    // Every argument here has a different type, so swapping two of them fails to compile instead
    // of wiring the wrong dependency.
    return new TransportIssueViewModelFactory(issueUseCaseProvider, checkIssuanceStatusUseCaseProvider, getSimpleEzlUserInfoUseCaseProvider, getEzlIssuanceStatusUseCaseProvider, registerEzlCardUseCaseProvider, syncEzlMemberInfoUseCaseProvider, getEzlUserInfoUseCaseProvider, updateEzlUserInfoUseCaseProvider, checkEzlServerStatusUseCaseProvider, syncTransportHistoryUseCaseProvider, cancelEzlWithdrawalUseCaseProvider, agreeEzlTermsUseCaseProvider, agreeChangedEzlTermsUseCaseProvider, setEzlParentAgreementUseCaseProvider, getEzlTermsUrlUseCaseProvider, ezlAgreementUseCaseProvider, ezlCardUseCaseProvider, agreeNPayTransportTermsUseCaseProvider, changeEzlCardDiscountTypeUseCaseProvider, ezlSettingsUseCaseProvider, ezlSdkManagerProvider, transportMemoryRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without any provider. The parameter
   * order mirrors the TransportIssueViewModel constructor one to one.
   */
  public static TransportIssueViewModel newInstance(GetEzlTermsStateUseCase issueUseCase,
      CheckIssuanceStatusUseCase checkIssuanceStatusUseCase,
      GetSimpleEzlUserInfoUseCase getSimpleEzlUserInfoUseCase,
      GetEzlIssuanceStatusUseCase getEzlIssuanceStatusUseCase,
      RegisterEzlCardUseCase registerEzlCardUseCase,
      SyncEzlMemberInfoUseCase syncEzlMemberInfoUseCase,
      GetEzlUserInfoUseCase getEzlUserInfoUseCase,
      UpdateEzlUserInfoUseCase updateEzlUserInfoUseCase,
      CheckEzlServerStatusUseCase checkEzlServerStatusUseCase,
      SyncTransportHistoryUseCase syncTransportHistoryUseCase,
      CancelEzlWithdrawalUseCase cancelEzlWithdrawalUseCase,
      AgreeEzlTermsUseCase agreeEzlTermsUseCase,
      AgreeChangedEzlTermsUseCase agreeChangedEzlTermsUseCase,
      SetEzlParentAgreementUseCase setEzlParentAgreementUseCase,
      GetEzlTermsUrlUseCase getEzlTermsUrlUseCase,
      GetEzlAgreementTermsUseCase ezlAgreementUseCase, EzlDefaultUseCase ezlCardUseCase,
      AgreeNPayTransportTermsUseCase agreeNPayTransportTermsUseCase,
      ChangeEzlCardDiscountTypeUseCase changeEzlCardDiscountTypeUseCase,
      ClearEzlDataUseCase ezlSettingsUseCase, EzlSdkManager ezlSdkManager,
      TransportStateStore transportMemoryRepository) {
    // Positional call. Because all types are distinct, a change in the view model constructor's
    // parameter order breaks compilation here rather than at run time.
    return new TransportIssueViewModel(issueUseCase, checkIssuanceStatusUseCase, getSimpleEzlUserInfoUseCase, getEzlIssuanceStatusUseCase, registerEzlCardUseCase, syncEzlMemberInfoUseCase, getEzlUserInfoUseCase, updateEzlUserInfoUseCase, checkEzlServerStatusUseCase, syncTransportHistoryUseCase, cancelEzlWithdrawalUseCase, agreeEzlTermsUseCase, agreeChangedEzlTermsUseCase, setEzlParentAgreementUseCase, getEzlTermsUrlUseCase, ezlAgreementUseCase, ezlCardUseCase, agreeNPayTransportTermsUseCase, changeEzlCardDiscountTypeUseCase, ezlSettingsUseCase, ezlSdkManager, transportMemoryRepository);
  }
}
