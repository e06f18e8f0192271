/*
 * Builds TransportChargeViewModel objects from seven dependencies: six use cases,
 * ReserveNPayChargeUseCase through GetEzlUserInfoStateUseCase, plus a TransportStateStore. The
 * constructor, or create, stores one provider per dependency. get asks every provider for a value
 * and forwards the values to newInstance, which calls the view model constructor, so each get
 * returns a new view model. newInstance can also be called directly with ready instances, skipping
 * the providers.
 */
package com.pririnor.welritec.payments.transport.viewmodel;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmNPayChargeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlChargeAmountLimitUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlFeeInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoStateUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ReserveNPayChargeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.TerminateEzlAutoChargeUseCase;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransportChargeViewModelFactory implements Factory<TransportChargeViewModel> {
  public final Provider<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider;

  public final Provider<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider;

  public final Provider<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider;

  public final Provider<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider;

  public final Provider<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider;

  /**
   * Supplies the GetEzlUserInfoStateUseCase. It reaches the view model as the sixth constructor
   * argument, named chargeUseCase there.
   */
  public final Provider<GetEzlUserInfoStateUseCase> chargeUseCaseProvider;

  /**
   * Supplies the TransportStateStore, passed last to the view model under the parameter name
   * transportMemoryRepository.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportChargeViewModelFactory(
      Provider<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider,
      Provider<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider,
      Provider<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider,
      Provider<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider,
      Provider<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider,
      Provider<GetEzlUserInfoStateUseCase> chargeUseCaseProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    // The fields are final and set only here, so the factory never swaps a provider after
    // construction.
    this.reserveNPayChargeUseCaseProvider = reserveNPayChargeUseCaseProvider;
    this.confirmNPayChargeUseCaseProvider = confirmNPayChargeUseCaseProvider;
    this.getEzlFeeInfoUseCaseProvider = getEzlFeeInfoUseCaseProvider;
    this.getEzlChargeAmountLimitUseCaseProvider = getEzlChargeAmountLimitUseCaseProvider;
    this.terminateEzlAutoChargeUseCaseProvider = terminateEzlAutoChargeUseCaseProvider;
    this.chargeUseCaseProvider = chargeUseCaseProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  @Override
  public TransportChargeViewModel get() {
    // Every call constructs a new view model. The seven provider calls are evaluated left to
    // right, so a provider that throws stops the later ones from being asked and no view model is
    // created. Whether the use cases themselves are shared between view models is decided by the
    // providers' bindings.
    return newInstance(reserveNPayChargeUseCaseProvider.get(), confirmNPayChargeUseCaseProvider.get(), getEzlFeeInfoUseCaseProvider.get(), getEzlChargeAmountLimitUseCaseProvider.get(), terminateEzlAutoChargeUseCaseProvider.get(), chargeUseCaseProvider.get(), transportMemoryRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor: it only keeps the providers and fetches nothing yet.
   */
  public static TransportChargeViewModelFactory create(
      Provider<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider,
      Provider<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider,
      Provider<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider,
      Provider<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider,
      Provider<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider,
      Provider<GetEzlUserInfoStateUseCase> chargeUseCaseProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportChargeViewModelFactory(reserveNPayChargeUseCaseProvider, confirmNPayChargeUseCaseProvider, getEzlFeeInfoUseCaseProvider, getEzlChargeAmountLimitUseCaseProvider, terminateEzlAutoChargeUseCaseProvider, chargeUseCaseProvider, transportMemoryRepositoryProvider);
  }

  public static TransportChargeViewModel newInstance(ReserveNPayChargeUseCase reserveNPayChargeUseCase,
      ConfirmNPayChargeUseCase confirmNPayChargeUseCase, GetEzlFeeInfoUseCase getEzlFeeInfoUseCase,
      GetEzlChargeAmountLimitUseCase getEzlChargeAmountLimitUseCase,
      TerminateEzlAutoChargeUseCase terminateEzlAutoChargeUseCase,
      GetEzlUserInfoStateUseCase chargeUseCase, TransportStateStore transportMemoryRepository) {
    // Arguments are passed by position, so get, create, the constructor and this method must all
    // keep the view model constructor's parameter order. Adding or moving a dependency means
    // editing them together.
    return new TransportChargeViewModel(reserveNPayChargeUseCase, confirmNPayChargeUseCase, getEzlFeeInfoUseCase, getEzlChargeAmountLimitUseCase, terminateEzlAutoChargeUseCase, chargeUseCase, transportMemoryRepository);
  }
}
