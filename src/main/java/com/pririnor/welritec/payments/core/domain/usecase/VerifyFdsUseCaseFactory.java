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
public final class VerifyFdsUseCaseFactory implements Factory<WelriTecPaymentsVerifyFdsUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> dataRepositoryProvider;

  /**
   * Providers are kept as given; a null one surfaces only when get() is called.
   */
  public VerifyFdsUseCaseFactory(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsVerifyFdsUseCase get() {
    // Each call resolves dispatcher and repository anew and returns a new use case.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static VerifyFdsUseCaseFactory create(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new VerifyFdsUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  public static WelriTecPaymentsVerifyFdsUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsVerifyFdsUseCase(dispatcherProvider, dataRepository);
  }
}
