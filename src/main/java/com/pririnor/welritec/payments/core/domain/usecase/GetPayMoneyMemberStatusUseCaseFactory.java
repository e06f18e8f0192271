package com.pririnor.welritec.payments.core.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import provider.Provider2;

@e_2
@v_2
@ScopeMetadata
public final class GetPayMoneyMemberStatusUseCaseFactory implements Factory<WelriTecPaymentsGetPayMoneyMemberStatusUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public GetPayMoneyMemberStatusUseCaseFactory(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetPayMoneyMemberStatusUseCase get() {
    // Every call asks both providers again, so the result reflects whatever they return at that
    // moment, and a new use case is built.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetPayMoneyMemberStatusUseCaseFactory create(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new GetPayMoneyMemberStatusUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Direct construction from ready instances; no provider is involved.
   */
  public static WelriTecPaymentsGetPayMoneyMemberStatusUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetPayMoneyMemberStatusUseCase(dispatcherProvider, dataRepository);
  }
}
