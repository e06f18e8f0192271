/*
 * Creates PostCpmSessionKeyStateUseCase objects. The factory stores a DispatcherProvider provider
 * and a PayRemoteDataSource2 provider, and get() resolves each and passes the results in that
 * order through newInstance to the constructor.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import app.pay.remote.PayRemoteDataSource2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCpmSessionKeyStateUseCaseFactory implements Factory<PostCpmSessionKeyStateUseCase> {
  /**
   * Supplies the DispatcherProvider used as the first constructor argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the PayRemoteDataSource2 used as the second constructor argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public PostCpmSessionKeyStateUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Both providers are called on every invocation, and a distinct use case is returned each time.
   */
  @Override
  public PostCpmSessionKeyStateUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static entry that wraps the providers; none of them is called here.
   */
  public static PostCpmSessionKeyStateUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new PostCpmSessionKeyStateUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Direct construction for callers that already have both objects.
   */
  public static PostCpmSessionKeyStateUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new PostCpmSessionKeyStateUseCase(dispatcherProvider, payRepository);
  }
}
