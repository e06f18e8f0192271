/*
 * Builds PostOverseasReceiptUseCase objects for the dependency graph from two inputs that are
 * looked up lazily: a DispatcherProvider and a PaymentRemoteDataSource. create() wraps both
 * providers in a factory. Each get() then pulls the two values and hands them to newInstance,
 * which calls the constructor with the arguments in the same order.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostOverseasReceiptUseCaseFactory implements Factory<PostOverseasReceiptUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRemoteDataSource> payOverseasRepositoryProvider;

  public PostOverseasReceiptUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRemoteDataSource> payOverseasRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payOverseasRepositoryProvider = payOverseasRepositoryProvider;
  }

  @Override
  public PostOverseasReceiptUseCase get() {
    // Resolves the dispatcher first and then the data source on every call. Nothing is cached, so
    // two calls yield two distinct use cases.
    return newInstance(dispatcherProvider.get(), payOverseasRepositoryProvider.get());
  }

  public static PostOverseasReceiptUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRemoteDataSource> payOverseasRepositoryProvider) {
    return new PostOverseasReceiptUseCaseFactory(dispatcherProvider, payOverseasRepositoryProvider);
  }

  // Lets callers that already hold both dependencies build the use case without going through any
  // Provider.
  public static PostOverseasReceiptUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRemoteDataSource payOverseasRepository) {
    return new PostOverseasReceiptUseCase(dispatcherProvider, payOverseasRepository);
  }
}
