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
public final class UpdateCardNicknameUseCaseFactory implements Factory<WelriTecPaymentsUpdateCardNicknameUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public UpdateCardNicknameUseCaseFactory(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsUpdateCardNicknameUseCase get() {
    // Both lookups run on every call, dispatcher first; a failure in either means no use case is
    // built.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static UpdateCardNicknameUseCaseFactory create(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new UpdateCardNicknameUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Takes already resolved instances, so callers can construct the use case without providers.
   */
  public static WelriTecPaymentsUpdateCardNicknameUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsUpdateCardNicknameUseCase(dispatcherProvider, dataRepository);
  }
}
