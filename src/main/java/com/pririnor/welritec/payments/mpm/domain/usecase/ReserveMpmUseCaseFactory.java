/*
 * Creates ReserveMpmUseCase instances by reading a dispatcher provider and a payment repository
 * from its two stored providers on every get(). It forwards them through newInstance to the
 * constructor. No scope is recorded, so this factory shares nothing between calls.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReserveMpmUseCaseFactory implements Factory<ReserveMpmUseCase> {
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<MpmPaymentRepository> repositoryProvider;

  public ReserveMpmUseCaseFactory(dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReserveMpmUseCase get() {
    // Exceptions from either provider propagate, and a null value is passed on unchecked.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static ReserveMpmUseCaseFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<MpmPaymentRepository> repositoryProvider) {
    return new ReserveMpmUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  // A direct construction path that bypasses both providers.
  public static ReserveMpmUseCase newInstance(DispatcherProvider dispatcherProvider,
      MpmPaymentRepository repository) {
    return new ReserveMpmUseCase(dispatcherProvider, repository);
  }
}
