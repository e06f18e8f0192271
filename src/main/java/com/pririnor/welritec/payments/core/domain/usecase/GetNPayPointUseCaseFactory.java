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
public final class GetNPayPointUseCaseFactory implements Factory<WelriTecPaymentsGetNPayPointUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public GetNPayPointUseCaseFactory(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetNPayPointUseCase get() {
    // Dispatcher is resolved before repository on every call; if the first lookup throws, the
    // second never runs.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetNPayPointUseCaseFactory create(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new GetNPayPointUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances, bypassing both providers.
   */
  public static WelriTecPaymentsGetNPayPointUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetNPayPointUseCase(dispatcherProvider, dataRepository);
  }
}
