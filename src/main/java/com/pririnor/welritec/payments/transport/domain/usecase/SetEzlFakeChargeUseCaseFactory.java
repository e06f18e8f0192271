/*
 * Makes SetEzlFakeChargeUseCase objects for a Dagger graph out of a DispatcherProvider provider
 * and a TransportRepository provider. create stores them, get resolves each and hands both to
 * newInstance, and newInstance runs the constructor.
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
public final class SetEzlFakeChargeUseCaseFactory implements Factory<SetEzlFakeChargeUseCase> {
  /**
   * The providers are not null-checked; a null only fails, as a NullPointerException, when get
   * runs.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public SetEzlFakeChargeUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetEzlFakeChargeUseCase get() {
    // Dispatcher first, then repository; every call makes a new SetEzlFakeChargeUseCase, so state
    // inside one instance is not seen by the next.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static SetEzlFakeChargeUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new SetEzlFakeChargeUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Usable on its own when both dependencies are already at hand.
   */
  public static SetEzlFakeChargeUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new SetEzlFakeChargeUseCase(dispatcherProvider, data);
  }
}
