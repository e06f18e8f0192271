/*
 * Creates SetHceOwnershipUseCase objects for Dagger from a DispatcherProvider provider and a
 * TransportRepository provider. create saves the providers without resolving them, and get does
 * the lookups and passes the results to newInstance to build each use case.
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
public final class SetHceOwnershipUseCaseFactory implements Factory<SetHceOwnershipUseCase> {
  /**
   * Both fields are public and final, so they can be read but not replaced once the factory
   * exists.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public SetHceOwnershipUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetHceOwnershipUseCase get() {
    // Lookups happen on every call in dispatcher-then-repository order, and a new
    // SetHceOwnershipUseCase comes back each time.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static SetHceOwnershipUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new SetHceOwnershipUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, with no provider step.
   */
  public static SetHceOwnershipUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new SetHceOwnershipUseCase(dispatcherProvider, data);
  }
}
