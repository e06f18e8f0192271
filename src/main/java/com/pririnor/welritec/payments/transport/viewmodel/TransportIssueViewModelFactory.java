/*
 * Creates TransportIssueViewModel objects, each wired with twenty-two dependencies: twenty use
 * cases, one EzlSdkManager and one TransportStateStore. The factory keeps one provider per
 * dependency, set once through the constructor or create. Calling get fetches a value from every
 * provider and hands the values, in a fixed order, to newInstance, which invokes the view model
 * constructor, so each get yields a new view model. Callers that already hold all the dependencies
 * can skip the providers and call newInstance directly.
 */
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
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransportIssueViewModelFactory implements Factory<TransportIssueViewModel> {
  /**
   * Supplies the GetEzlTermsStateUseCase. It becomes the view model's first constructor argument,
   * called issueUseCase there.
   */
  public final Provider<GetEzlTermsStateUseCase> issueUseCaseProvider;

  /**
   * From here through getEzlTermsUrlUseCaseProvider, each field is named after the use case type
   * it supplies. These fields fill the view model's second through fifteenth constructor
   * arguments, in the order they are declared.
   */
  public final Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider;

  public final Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider;

  public final Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider;

  public final Provider<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider;

  public final Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider;

  public final Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider;

  public final Provider<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider;

  public final Provider<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider;

  public final Provider<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider;

  public final Provider<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider;

  public final Provider<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider;

  public final Provider<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider;

  public final Provider<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider;

  public final Provider<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider;

  /**
   * Supplies the GetEzlAgreementTermsUseCase, passed sixteenth and named ezlAgreementUseCase in
   * the view model call.
   */
  public final Provider<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider;

  /**
   * Supplies an EzlDefaultUseCase, passed seventeenth under the name ezlCardUseCase.
   */
  public final Provider<EzlDefaultUseCase> ezlCardUseCaseProvider;

  /**
   * This provider and changeEzlCardDiscountTypeUseCaseProvider follow their types' names and fill
   * arguments eighteen and nineteen.
   */
  public final Provider<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider;

  public final Provider<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider;

  /**
   * Supplies the ClearEzlDataUseCase, passed twentieth under the name ezlSettingsUseCase.
   */
  public final Provider<ClearEzlDataUseCase> ezlSettingsUseCaseProvider;

  /**
   * Apart from the state store, this is the only provider whose type name does not end in UseCase.
   * Its value is passed twenty-first.
   */
  public final Provider<EzlSdkManager> ezlSdkManagerProvider;

  /**
   * Supplies the TransportStateStore, always passed last under the name transportMemoryRepository.
   * TransportChargeViewModelFactory and the refund-withdrawal main fragment injector also take
   * this type. Whether they all receive one store instance depends on how its provider is bound.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them. Nothing is fetched
   * until get runs, so a provider that cannot yet deliver its value does not fail here.
   */
  public TransportIssueViewModelFactory(Provider<GetEzlTermsStateUseCase> issueUseCaseProvider,
      Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      Provider<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider,
      Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider,
      Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      Provider<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider,
      Provider<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider,
      Provider<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider,
      Provider<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider,
      Provider<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider,
      Provider<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider,
      Provider<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider,
      Provider<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider,
      Provider<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider,
      Provider<EzlDefaultUseCase> ezlCardUseCaseProvider,
      Provider<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider,
      Provider<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider,
      Provider<ClearEzlDataUseCase> ezlSettingsUseCaseProvider,
      Provider<EzlSdkManager> ezlSdkManagerProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    // Each field is final and assigned once, so the set of providers cannot change after
    // construction.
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
    // The twenty-two provider calls run left to right. If one throws, the providers after it are
    // not called and no view model is created. Every call to get repeats all twenty-two fetches;
    // whether a use case instance is reused across view models is decided by its provider, not
    // here.
    return newInstance(issueUseCaseProvider.get(), checkIssuanceStatusUseCaseProvider.get(), getSimpleEzlUserInfoUseCaseProvider.get(), getEzlIssuanceStatusUseCaseProvider.get(), registerEzlCardUseCaseProvider.get(), syncEzlMemberInfoUseCaseProvider.get(), getEzlUserInfoUseCaseProvider.get(), updateEzlUserInfoUseCaseProvider.get(), checkEzlServerStatusUseCaseProvider.get(), syncTransportHistoryUseCaseProvider.get(), cancelEzlWithdrawalUseCaseProvider.get(), agreeEzlTermsUseCaseProvider.get(), agreeChangedEzlTermsUseCaseProvider.get(), setEzlParentAgreementUseCaseProvider.get(), getEzlTermsUrlUseCaseProvider.get(), ezlAgreementUseCaseProvider.get(), ezlCardUseCaseProvider.get(), agreeNPayTransportTermsUseCaseProvider.get(), changeEzlCardDiscountTypeUseCaseProvider.get(), ezlSettingsUseCaseProvider.get(), ezlSdkManagerProvider.get(), transportMemoryRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. It returns the factory
   * without calling any provider.
   */
  public static TransportIssueViewModelFactory create(
      Provider<GetEzlTermsStateUseCase> issueUseCaseProvider,
      Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      Provider<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider,
      Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider,
      Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      Provider<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider,
      Provider<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider,
      Provider<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider,
      Provider<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider,
      Provider<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider,
      Provider<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider,
      Provider<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider,
      Provider<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider,
      Provider<GetEzlAgreementTermsUseCase> ezlAgreementUseCaseProvider,
      Provider<EzlDefaultUseCase> ezlCardUseCaseProvider,
      Provider<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider,
      Provider<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider,
      Provider<ClearEzlDataUseCase> ezlSettingsUseCaseProvider,
      Provider<EzlSdkManager> ezlSdkManagerProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportIssueViewModelFactory(issueUseCaseProvider, checkIssuanceStatusUseCaseProvider, getSimpleEzlUserInfoUseCaseProvider, getEzlIssuanceStatusUseCaseProvider, registerEzlCardUseCaseProvider, syncEzlMemberInfoUseCaseProvider, getEzlUserInfoUseCaseProvider, updateEzlUserInfoUseCaseProvider, checkEzlServerStatusUseCaseProvider, syncTransportHistoryUseCaseProvider, cancelEzlWithdrawalUseCaseProvider, agreeEzlTermsUseCaseProvider, agreeChangedEzlTermsUseCaseProvider, setEzlParentAgreementUseCaseProvider, getEzlTermsUrlUseCaseProvider, ezlAgreementUseCaseProvider, ezlCardUseCaseProvider, agreeNPayTransportTermsUseCaseProvider, changeEzlCardDiscountTypeUseCaseProvider, ezlSettingsUseCaseProvider, ezlSdkManagerProvider, transportMemoryRepositoryProvider);
  }

  /**
   * Builds a view model from ready instances without touching any provider, for places where the
   * dependencies are already at hand.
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
    // Arguments go by position, so this order must track TransportIssueViewModel's constructor
    // exactly. The fields, the constructor, create, get and this method all list the dependencies
    // in the same order, so adding or moving one means changing all of them together.
    return new TransportIssueViewModel(issueUseCase, checkIssuanceStatusUseCase, getSimpleEzlUserInfoUseCase, getEzlIssuanceStatusUseCase, registerEzlCardUseCase, syncEzlMemberInfoUseCase, getEzlUserInfoUseCase, updateEzlUserInfoUseCase, checkEzlServerStatusUseCase, syncTransportHistoryUseCase, cancelEzlWithdrawalUseCase, agreeEzlTermsUseCase, agreeChangedEzlTermsUseCase, setEzlParentAgreementUseCase, getEzlTermsUrlUseCase, ezlAgreementUseCase, ezlCardUseCase, agreeNPayTransportTermsUseCase, changeEzlCardDiscountTypeUseCase, ezlSettingsUseCase, ezlSdkManager, transportMemoryRepository);
  }
}
