/*
 * Builds WelriTecPaymentsGetPayMoneyMemberStatusUseCase objects for Dagger. Two providers, one for
 * DispatcherProvider and one for PaymentRepository, are kept as final fields. get() resolves both,
 * dispatcher first, and newInstance() passes them to the constructor.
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
public final class GetPayMoneyMemberStatusUseCaseFactory implements Factory<WelriTecPaymentsGetPayMoneyMemberStatusUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  public GetPayMoneyMemberStatusUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetPayMoneyMemberStatusUseCase get() {
    // Returns a new use case on every call. Any sharing of the dispatcher or repository comes from
    // the providers, not from this factory.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetPayMoneyMemberStatusUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    // This is the same as calling the constructor, offered as a static method alongside
    // newInstance().
    return new GetPayMoneyMemberStatusUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  public static WelriTecPaymentsGetPayMoneyMemberStatusUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetPayMoneyMemberStatusUseCase(dispatcherProvider, dataRepository);
  }
}
