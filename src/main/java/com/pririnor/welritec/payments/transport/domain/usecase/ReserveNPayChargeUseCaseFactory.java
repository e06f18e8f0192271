/*
 * Provides ReserveNPayChargeUseCase objects to a Dagger graph. It holds one provider for a
 * DispatcherProvider and one for a TransportRepository, and get resolves both and builds the use
 * case through newInstance, a new object each time.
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
public final class ReserveNPayChargeUseCaseFactory implements Factory<ReserveNPayChargeUseCase> {
  /**
   * Stored unresolved, so the dispatcher and repository are looked up per get call rather than
   * fixed when the factory is made.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public ReserveNPayChargeUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ReserveNPayChargeUseCase get() {
    // No caching: two calls return two different use cases, though they may share dependencies if
    // the providers return the same objects.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static ReserveNPayChargeUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new ReserveNPayChargeUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Static, with no dependence on factory state, so it can be called without creating the factory
   * at all.
   */
  public static ReserveNPayChargeUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new ReserveNPayChargeUseCase(dispatcherProvider, data);
  }
}
