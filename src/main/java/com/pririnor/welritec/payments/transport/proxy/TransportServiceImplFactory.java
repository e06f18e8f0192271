/*
 * Supplies Dagger with TransportProxy.TransportServiceImpl objects built from nine use cases. Each
 * use case arrives through its own provider held in a final field. get() asks every provider once,
 * in the declared order, and hands the results by position to newInstance, which calls the
 * TransportServiceImpl constructor. The constructor and create take the same nine providers in the
 * same order, so every entry point shares one fixed parameter sequence. Nothing is cached here, so
 * each get() builds a new service object.
 */
package com.pririnor.welritec.payments.transport.proxy;

import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlRegisteredUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The scope annotation names no scope, unlike the Singleton-marked event bus factory, so this
 * binding is recorded as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportServiceImplFactory implements Factory<TransportProxy.TransportServiceImpl> {
  public final Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider;

  public final Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider;

  /**
   * Holds an IsEzlRegisteredUseCase provider whatever its field name says; its value becomes the
   * third constructor argument.
   */
  public final Provider<IsEzlRegisteredUseCase> getTransportCardUseCaseProvider;

  public final Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider;

  public final Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider;

  public final Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider;

  public final Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider;

  /**
   * Holds a GetEzlTermsStateUseCase provider; its value becomes the eighth argument, passed on
   * under the parameter name ezlMemberUseCase.
   */
  public final Provider<GetEzlTermsStateUseCase> ezlMemberUseCaseProvider;

  public final Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get() runs, so wiring up the
   * factory builds no use case.
   */
  public TransportServiceImplFactory(
      Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider,
      Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider,
      Provider<IsEzlRegisteredUseCase> getTransportCardUseCaseProvider,
      Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider,
      Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      Provider<GetEzlTermsStateUseCase> ezlMemberUseCaseProvider,
      Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider) {
    this.checkHceDefaultUseCaseProvider = checkHceDefaultUseCaseProvider;
    this.getEzlCardInfoUseCaseProvider = getEzlCardInfoUseCaseProvider;
    this.getTransportCardUseCaseProvider = getTransportCardUseCaseProvider;
    this.deleteLocalEzlCardUseCaseProvider = deleteLocalEzlCardUseCaseProvider;
    this.checkIssuanceStatusUseCaseProvider = checkIssuanceStatusUseCaseProvider;
    this.getSimpleEzlUserInfoUseCaseProvider = getSimpleEzlUserInfoUseCaseProvider;
    this.getEzlIssuanceStatusUseCaseProvider = getEzlIssuanceStatusUseCaseProvider;
    this.ezlMemberUseCaseProvider = ezlMemberUseCaseProvider;
    this.syncEzlMemberInfoUseCaseProvider = syncEzlMemberInfoUseCaseProvider;
  }

  @Override
  public TransportProxy.TransportServiceImpl get() {
    // Java evaluates the arguments left to right, so providers are called in field order; if one
    // throws, later providers are not called and no service is built. Each get() asks all nine
    // providers again, and whether they return shared or new objects depends on their own
    // bindings.
    return newInstance(checkHceDefaultUseCaseProvider.get(), getEzlCardInfoUseCaseProvider.get(), getTransportCardUseCaseProvider.get(), deleteLocalEzlCardUseCaseProvider.get(), checkIssuanceStatusUseCaseProvider.get(), getSimpleEzlUserInfoUseCaseProvider.get(), getEzlIssuanceStatusUseCaseProvider.get(), ezlMemberUseCaseProvider.get(), syncEzlMemberInfoUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor; arguments must follow the
   * field order above.
   */
  public static TransportServiceImplFactory create(
      Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider,
      Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider,
      Provider<IsEzlRegisteredUseCase> getTransportCardUseCaseProvider,
      Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider,
      Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider,
      Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider,
      Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider,
      Provider<GetEzlTermsStateUseCase> ezlMemberUseCaseProvider,
      Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider) {
    return new TransportServiceImplFactory(checkHceDefaultUseCaseProvider, getEzlCardInfoUseCaseProvider, getTransportCardUseCaseProvider, deleteLocalEzlCardUseCaseProvider, checkIssuanceStatusUseCaseProvider, getSimpleEzlUserInfoUseCaseProvider, getEzlIssuanceStatusUseCaseProvider, ezlMemberUseCaseProvider, syncEzlMemberInfoUseCaseProvider);
  }

  /**
   * Lets callers build the service from ready use-case objects without providers; the nine
   * arguments go to the TransportServiceImpl constructor in exactly this order, and since all nine
   * types differ, a swapped pair fails to compile rather than being miswired.
   */
  public static TransportProxy.TransportServiceImpl newInstance(CheckHceDefaultUseCase checkHceDefaultUseCase,
      GetEzlCardInfoUseCase getEzlCardInfoUseCase,
      IsEzlRegisteredUseCase getTransportCardUseCase,
      DeleteLocalEzlCardUseCase deleteLocalEzlCardUseCase,
      CheckIssuanceStatusUseCase checkIssuanceStatusUseCase,
      GetSimpleEzlUserInfoUseCase getSimpleEzlUserInfoUseCase,
      GetEzlIssuanceStatusUseCase getEzlIssuanceStatusUseCase,
      GetEzlTermsStateUseCase ezlMemberUseCase,
      SyncEzlMemberInfoUseCase syncEzlMemberInfoUseCase) {
    return new TransportProxy.TransportServiceImpl(checkHceDefaultUseCase, getEzlCardInfoUseCase, getTransportCardUseCase, deleteLocalEzlCardUseCase, checkIssuanceStatusUseCase, getSimpleEzlUserInfoUseCase, getEzlIssuanceStatusUseCase, ezlMemberUseCase, syncEzlMemberInfoUseCase);
  }
}
