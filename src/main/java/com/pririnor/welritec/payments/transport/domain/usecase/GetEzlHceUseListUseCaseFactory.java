/*
 * Hands out GetEzlHceUseListUseCase objects to a Dagger graph by pairing a DispatcherProvider with
 * a TransportRepository. create only stores the two providers, and the actual resolving and
 * construction wait until get is called.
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
public final class GetEzlHceUseListUseCaseFactory implements Factory<GetEzlHceUseListUseCase> {
  /**
   * Kept as a provider rather than an instance, so the dependency is fetched again on each get
   * instead of once when the factory is built.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public GetEzlHceUseListUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetEzlHceUseListUseCase get() {
    // Returns a fresh use case each time, since newInstance always calls the constructor; any
    // sharing of the dispatcher or repository comes only from how their providers are scoped.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static GetEzlHceUseListUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new GetEzlHceUseListUseCaseFactory(dispatcherProvider, dataProvider);
  }

  public static GetEzlHceUseListUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new GetEzlHceUseListUseCase(dispatcherProvider, data);
  }
}
