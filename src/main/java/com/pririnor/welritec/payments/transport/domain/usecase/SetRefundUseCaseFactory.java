/*
 * Supplies SetRefundUseCase objects to a Dagger graph from a DispatcherProvider provider and a
 * TransportRepository provider. create stores both, get resolves them per call, and newInstance
 * passes the two values to the SetRefundUseCase constructor.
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
public final class SetRefundUseCaseFactory implements Factory<SetRefundUseCase> {
  /**
   * Not null-checked; a null provider stays in the field until get dereferences it and throws a
   * NullPointerException.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public SetRefundUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetRefundUseCase get() {
    // No instance is kept, so each call costs two lookups and a constructor call and returns a
    // separate use case.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static SetRefundUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    return new SetRefundUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * Static and independent of any factory, for callers that hold the dispatcher and repository
   * directly.
   */
  public static SetRefundUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new SetRefundUseCase(dispatcherProvider, data);
  }
}
