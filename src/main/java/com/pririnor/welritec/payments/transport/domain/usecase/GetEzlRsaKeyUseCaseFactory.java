/*
 * Creates GetEzlRsaKeyUseCase objects for a Dagger graph from two providers, a DispatcherProvider
 * one and a TransportRepository one. create wraps the providers, and get turns them into one new
 * use case per call through newInstance.
 */
package com.pririnor.welritec.payments.transport.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.transport.data.TransportRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEzlRsaKeyUseCaseFactory implements Factory<GetEzlRsaKeyUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public GetEzlRsaKeyUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetEzlRsaKeyUseCase get() {
    // The dispatcher provider is resolved before the repository provider, and the two values go
    // straight to newInstance; no result is kept between calls.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static GetEzlRsaKeyUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new GetEzlRsaKeyUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * The arguments are passed to the constructor in the order received, so swapping the parameters
   * here would break construction only where the constructor expects them.
   */
  public static GetEzlRsaKeyUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new GetEzlRsaKeyUseCase(dispatcherProvider, data);
  }
}
