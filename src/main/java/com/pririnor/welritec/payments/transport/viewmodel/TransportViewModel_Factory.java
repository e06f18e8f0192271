/*
 * Builds TransportViewModel for Dagger from twelve providers: an application-qualified Context,
 * nine use cases, an SDK manager and a state store. The constructor stores the providers, and the
 * static create only forwards to it. Get then asks each provider for a value in a fixed order and
 * passes the values to newInstance, which calls the view model's constructor. Providers are read
 * only when get runs, so each get call returns a new view model, built from whatever each provider
 * hands out at that moment.
 */
package com.pririnor.welritec.payments.transport.viewmodel;

import android.content.Context;

import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlSdkReadyUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceChargeListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceUseListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSPayTransportExistenceUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlSdkInitializedUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetHceOwnershipUseCase;
import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
@DaggerGenerated
public final class TransportViewModel_Factory implements Factory<TransportViewModel> {
  /**
   * Bound under the ApplicationContext qualifier named on the class, so this receives that
   * qualified binding rather than an unqualified Context.
   */
  public final Provider<Context> contextProvider;

  /**
   * Field names do not always match their types: this one holds the IsEzlSdkInitializedUseCase
   * provider, useCaseProvider holds EzlSdkReadyUseCase, and transportRepositoryProvider holds
   * TransportStateStore.
   */
  public final Provider<IsEzlSdkInitializedUseCase> transportUseCaseProvider;

  public final Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider;

  public final Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider;

  public final Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider;

  public final Provider<GetEzlHceUseListUseCase> getEzlHceUseListUseCaseProvider;

  public final Provider<GetEzlHceChargeListUseCase> getEzlHceChargeListUseCaseProvider;

  public final Provider<SetHceOwnershipUseCase> setHceOwnershipUseCaseProvider;

  public final Provider<GetSPayTransportExistenceUseCase> getSPayTransportExistenceUseCaseProvider;

  public final Provider<EzlSdkReadyUseCase> useCaseProvider;

  public final Provider<EzlSdkManager> ezlSdkManagerProvider;

  public final Provider<TransportStateStore> transportRepositoryProvider;

  /**
   * All twelve parameter types are distinct, so if the order drifts between this constructor, get
   * and newInstance, the call in get fails to compile rather than wiring a dependency into the
   * wrong slot.
   */
  public TransportViewModel_Factory(Provider<Context> contextProvider,
      Provider<IsEzlSdkInitializedUseCase> transportUseCaseProvider,
      Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider,
      Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider,
      Provider<GetEzlHceUseListUseCase> getEzlHceUseListUseCaseProvider,
      Provider<GetEzlHceChargeListUseCase> getEzlHceChargeListUseCaseProvider,
      Provider<SetHceOwnershipUseCase> setHceOwnershipUseCaseProvider,
      Provider<GetSPayTransportExistenceUseCase> getSPayTransportExistenceUseCaseProvider,
      Provider<EzlSdkReadyUseCase> useCaseProvider,
      Provider<EzlSdkManager> ezlSdkManagerProvider,
      Provider<TransportStateStore> transportRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.transportUseCaseProvider = transportUseCaseProvider;
    this.getEzlUserInfoUseCaseProvider = getEzlUserInfoUseCaseProvider;
    this.getEzlCardInfoUseCaseProvider = getEzlCardInfoUseCaseProvider;
    this.checkHceDefaultUseCaseProvider = checkHceDefaultUseCaseProvider;
    this.getEzlHceUseListUseCaseProvider = getEzlHceUseListUseCaseProvider;
    this.getEzlHceChargeListUseCaseProvider = getEzlHceChargeListUseCaseProvider;
    this.setHceOwnershipUseCaseProvider = setHceOwnershipUseCaseProvider;
    this.getSPayTransportExistenceUseCaseProvider = getSPayTransportExistenceUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.ezlSdkManagerProvider = ezlSdkManagerProvider;
    this.transportRepositoryProvider = transportRepositoryProvider;
  }

  @Override
  public TransportViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in constructor
    // order, and if any of them throws, no view model is created.
    return newInstance(contextProvider.get(), transportUseCaseProvider.get(), getEzlUserInfoUseCaseProvider.get(), getEzlCardInfoUseCaseProvider.get(), checkHceDefaultUseCaseProvider.get(), getEzlHceUseListUseCaseProvider.get(), getEzlHceChargeListUseCaseProvider.get(), setHceOwnershipUseCaseProvider.get(), getSPayTransportExistenceUseCaseProvider.get(), useCaseProvider.get(), ezlSdkManagerProvider.get(), transportRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory; it adds no checks and passes the same twelve
   * providers straight to the constructor.
   */
  public static TransportViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IsEzlSdkInitializedUseCase> transportUseCaseProvider,
      Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider,
      Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider,
      Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider,
      Provider<GetEzlHceUseListUseCase> getEzlHceUseListUseCaseProvider,
      Provider<GetEzlHceChargeListUseCase> getEzlHceChargeListUseCaseProvider,
      Provider<SetHceOwnershipUseCase> setHceOwnershipUseCaseProvider,
      Provider<GetSPayTransportExistenceUseCase> getSPayTransportExistenceUseCaseProvider,
      Provider<EzlSdkReadyUseCase> useCaseProvider,
      Provider<EzlSdkManager> ezlSdkManagerProvider,
      Provider<TransportStateStore> transportRepositoryProvider) {
    return new TransportViewModel_Factory(contextProvider, transportUseCaseProvider, getEzlUserInfoUseCaseProvider, getEzlCardInfoUseCaseProvider, checkHceDefaultUseCaseProvider, getEzlHceUseListUseCaseProvider, getEzlHceChargeListUseCaseProvider, setHceOwnershipUseCaseProvider, getSPayTransportExistenceUseCaseProvider, useCaseProvider, ezlSdkManagerProvider, transportRepositoryProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, bypassing the providers, and
   * passes them through unchanged in the same order.
   */
  public static TransportViewModel newInstance(Context context,
      IsEzlSdkInitializedUseCase transportUseCase, GetEzlUserInfoUseCase getEzlUserInfoUseCase,
      GetEzlCardInfoUseCase getEzlCardInfoUseCase, CheckHceDefaultUseCase checkHceDefaultUseCase,
      GetEzlHceUseListUseCase getEzlHceUseListUseCase,
      GetEzlHceChargeListUseCase getEzlHceChargeListUseCase,
      SetHceOwnershipUseCase setHceOwnershipUseCase,
      GetSPayTransportExistenceUseCase getSPayTransportExistenceUseCase,
      EzlSdkReadyUseCase useCase, EzlSdkManager ezlSdkManager,
      TransportStateStore transportRepository) {
    return new TransportViewModel(context, transportUseCase, getEzlUserInfoUseCase, getEzlCardInfoUseCase, checkHceDefaultUseCase, getEzlHceUseListUseCase, getEzlHceChargeListUseCase, setHceOwnershipUseCase, getSPayTransportExistenceUseCase, useCase, ezlSdkManager, transportRepository);
  }
}
