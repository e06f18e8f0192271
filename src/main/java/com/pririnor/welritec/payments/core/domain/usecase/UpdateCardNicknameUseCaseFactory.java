/*
 * Builds WelriTecPaymentsUpdateCardNicknameUseCase objects for Dagger. The factory holds providers
 * for DispatcherProvider and PaymentRepository and resolves them only when get() runs. It hands
 * the results to newInstance(), the only place in this file that calls the constructor.
 */
package com.pririnor.welritec.payments.core.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateCardNicknameUseCaseFactory implements Factory<WelriTecPaymentsUpdateCardNicknameUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  /**
   * The providers are stored as given, and neither is checked for null.
   */
  public UpdateCardNicknameUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsUpdateCardNicknameUseCase get() {
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static UpdateCardNicknameUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new UpdateCardNicknameUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Accepts values that are already resolved, so a change to the use case constructor means
   * changing this signature and the get() call together.
   */
  public static WelriTecPaymentsUpdateCardNicknameUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsUpdateCardNicknameUseCase(dispatcherProvider, dataRepository);
  }
}
