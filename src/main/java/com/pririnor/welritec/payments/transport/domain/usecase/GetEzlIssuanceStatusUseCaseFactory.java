/*
 * Produces GetEzlIssuanceStatusUseCase objects for Dagger from a DispatcherProvider provider and a
 * TransportRepository provider. The flow is create, which stores the providers, then get, which
 * resolves them in order and forwards both values to newInstance for construction.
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
public final class GetEzlIssuanceStatusUseCaseFactory implements Factory<GetEzlIssuanceStatusUseCase> {
  /**
   * Neither field is checked for null; a null provider is stored as given and fails with a
   * NullPointerException the first time get dereferences it.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public GetEzlIssuanceStatusUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetEzlIssuanceStatusUseCase get() {
    // This is lazy: no dependency is touched until here, and every call yields a distinct use case
    // object.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static GetEzlIssuanceStatusUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new GetEzlIssuanceStatusUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Public so the use case can also be built directly from resolved dependencies, with no
   * providers involved.
   */
  public static GetEzlIssuanceStatusUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new GetEzlIssuanceStatusUseCase(dispatcherProvider, data);
  }
}
