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
public final class GetCreditCardListUseCaseFactory implements Factory<WelriTecPaymentsGetCreditCardListUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public GetCreditCardListUseCaseFactory(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetCreditCardListUseCase get() {
    // Each call resolves both providers again and returns a new use case; nothing is kept between
    // calls.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetCreditCardListUseCaseFactory create(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new GetCreditCardListUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Takes ready dependencies, letting callers build the use case without any provider.
   */
  public static WelriTecPaymentsGetCreditCardListUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetCreditCardListUseCase(dispatcherProvider, dataRepository);
  }
}
