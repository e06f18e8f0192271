/*
 * Creates UpdateRecentPaymentCardUseCase objects. Unlike the other use case factories here, its
 * second dependency is a PaymentWatchMemoryRepository rather than a remote data source. get()
 * resolves a DispatcherProvider and that repository from the stored providers and passes them
 * through newInstance to the constructor, in that order.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase;

import app.di.factory.DispatcherProvider;

import com.pririnor.payapp.feature.pay.core.support.PaymentWatchMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateRecentPaymentCardUseCaseFactory implements Factory<UpdateRecentPaymentCardUseCase> {
  /**
   * Supplies the DispatcherProvider, which is given to the use case first.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the PaymentWatchMemoryRepository, which is given to the use case second.
   */
  public final Provider<PaymentWatchMemoryRepository> paymentWatchMemoryRepositoryProvider;

  public UpdateRecentPaymentCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentWatchMemoryRepository> paymentWatchMemoryRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.paymentWatchMemoryRepositoryProvider = paymentWatchMemoryRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, and a separate use case is returned each time.
   */
  @Override
  public UpdateRecentPaymentCardUseCase get() {
    return newInstance(dispatcherProvider.get(), paymentWatchMemoryRepositoryProvider.get());
  }

  /**
   * Static way to create a factory that holds the two providers unresolved.
   */
  public static UpdateRecentPaymentCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentWatchMemoryRepository> paymentWatchMemoryRepositoryProvider) {
    return new UpdateRecentPaymentCardUseCaseFactory(dispatcherProvider, paymentWatchMemoryRepositoryProvider);
  }

  /**
   * Constructs the use case directly when the caller already has both dependencies.
   */
  public static UpdateRecentPaymentCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentWatchMemoryRepository paymentWatchMemoryRepository) {
    return new UpdateRecentPaymentCardUseCase(dispatcherProvider, paymentWatchMemoryRepository);
  }
}
