/*
 * Builds GetEzlHceChargeListUseCase objects for Dagger from two providers, one for a
 * DispatcherProvider and one for a TransportRepository. create keeps both providers, get resolves
 * them, and newInstance passes the results to the use case constructor.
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
public final class GetEzlHceChargeListUseCaseFactory implements Factory<GetEzlHceChargeListUseCase> {
  /**
   * The providers are stored unresolved and are not null-checked, so a missing dependency only
   * shows up as an exception when get runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public GetEzlHceChargeListUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetEzlHceChargeListUseCase get() {
    // Both providers are read on every call, dispatcher first, so each call returns a new use case
    // and nothing is cached here.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static GetEzlHceChargeListUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new GetEzlHceChargeListUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Callers who already hold both dependencies can use this to skip the providers; the argument
   * order must match the constructor, dispatcher then repository.
   */
  public static GetEzlHceChargeListUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new GetEzlHceChargeListUseCase(dispatcherProvider, data);
  }
}
