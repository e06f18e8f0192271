/*
 * Builds RegisterEzlCardUseCase objects for Dagger from a DispatcherProvider provider and a
 * TransportRepository provider. Construction is deferred: create only records the providers, and
 * get asks each of them for a value and then constructs the use case via newInstance.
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
public final class RegisterEzlCardUseCaseFactory implements Factory<RegisterEzlCardUseCase> {
  /**
   * Both fields are final, so a factory stays bound to the providers it was created with for its
   * whole life.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public RegisterEzlCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public RegisterEzlCardUseCase get() {
    // Each call performs two provider lookups and one constructor call, so repeated calls give
    // separate use case instances.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static RegisterEzlCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new RegisterEzlCardUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Takes already-resolved dependencies, which lets tests or callers build the use case without
   * setting up providers.
   */
  public static RegisterEzlCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new RegisterEzlCardUseCase(dispatcherProvider, data);
  }
}
