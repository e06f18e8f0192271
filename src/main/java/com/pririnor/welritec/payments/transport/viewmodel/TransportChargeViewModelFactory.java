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
import dagger.internal.e_2;
import dagger.internal.v_2;

import dn0.c_2;

/**
 * Builds a new TransportChargeViewModel on every get() call, because newInstance always calls the
 * constructor. This factory keeps no view model of its own.
 */
@e_2
@v_2
@ScopeMetadata
public final class TransportChargeViewModelFactory implements Factory<TransportChargeViewModel> {
  public final c_2<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider;

  public final c_2<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider;

  public final c_2<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider;

  public final c_2<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider;

  public final c_2<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider;

  /**
   * Provides a GetEzlUserInfoStateUseCase. It is handed to the view model as the sixth argument
   * under the name chargeUseCase.
   */
  public final c_2<GetEzlUserInfoStateUseCase> chargeUseCaseProvider;

  /**
   * Provides the TransportStateStore, passed last to the view model as transportMemoryRepository.
   */
  public final c_2<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportChargeViewModelFactory(
      c_2<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider,
      c_2<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider,
      c_2<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider,
      c_2<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider,
      c_2<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider,
      c_2<GetEzlUserInfoStateUseCase> chargeUseCaseProvider,
      c_2<TransportStateStore> transportMemoryRepositoryProvider) {
    // The providers are stored unchecked. A null one shows up as a NullPointerException only when
    // get() is first called.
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
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If one throws, the later providers are not called and no view model is built.
    return newInstance(reserveNPayChargeUseCaseProvider.get(), confirmNPayChargeUseCaseProvider.get(), getEzlFeeInfoUseCaseProvider.get(), getEzlChargeAmountLimitUseCaseProvider.get(), terminateEzlAutoChargeUseCaseProvider.get(), chargeUseCaseProvider.get(), transportMemoryRepositoryProvider.get());
  }

  /**
   * Behaves the same as calling the constructor, with the providers kept in the same order.
   */
  public static TransportChargeViewModelFactory create(
      c_2<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider,
      c_2<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider,
      c_2<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider,
      c_2<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider,
      c_2<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider,
      c_2<GetEzlUserInfoStateUseCase> chargeUseCaseProvider,
      c_2<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportChargeViewModelFactory(reserveNPayChargeUseCaseProvider, confirmNPayChargeUseCaseProvider, getEzlFeeInfoUseCaseProvider, getEzlChargeAmountLimitUseCaseProvider, terminateEzlAutoChargeUseCaseProvider, chargeUseCaseProvider, transportMemoryRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider. The arguments are positional. All seven types differ, so reordering the view model
   * constructor breaks compilation here instead of silently mixing dependencies.
   */
  public static TransportChargeViewModel newInstance(ReserveNPayChargeUseCase reserveNPayChargeUseCase,
      ConfirmNPayChargeUseCase confirmNPayChargeUseCase, GetEzlFeeInfoUseCase getEzlFeeInfoUseCase,
      GetEzlChargeAmountLimitUseCase getEzlChargeAmountLimitUseCase,
      TerminateEzlAutoChargeUseCase terminateEzlAutoChargeUseCase,
      GetEzlUserInfoStateUseCase chargeUseCase, TransportStateStore transportMemoryRepository) {
    return new TransportChargeViewModel(reserveNPayChargeUseCase, confirmNPayChargeUseCase, getEzlFeeInfoUseCase, getEzlChargeAmountLimitUseCase, terminateEzlAutoChargeUseCase, chargeUseCase, transportMemoryRepository);
  }
}
