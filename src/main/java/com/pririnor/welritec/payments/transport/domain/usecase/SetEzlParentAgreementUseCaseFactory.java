/*
 * Provides SetEzlParentAgreementUseCase objects to a Dagger graph from two providers, one yielding
 * a DispatcherProvider and one yielding a TransportRepository. The providers are captured by
 * create, then get resolves them at request time and builds the use case through newInstance,
 * which calls its constructor with the dispatcher first.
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
public final class SetEzlParentAgreementUseCaseFactory implements Factory<SetEzlParentAgreementUseCase> {
  /**
   * Kept as providers, so whatever scoping they carry decides whether successive use cases share a
   * dispatcher or repository.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TransportRepository> dataProvider;

  public SetEzlParentAgreementUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TransportRepository> dataProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetEzlParentAgreementUseCase get() {
    // A new use case is returned on every call; this factory holds no instance between calls.
    return newInstance(dispatcherProvider.get(), dataProvider.get());
  }

  public static SetEzlParentAgreementUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TransportRepository> dataProvider) {
    return new SetEzlParentAgreementUseCaseFactory(dispatcherProvider, dataProvider);
  }

  /**
   * The parameter order mirrors the constructor, so it must change with the constructor signature.
   */
  public static SetEzlParentAgreementUseCase newInstance(DispatcherProvider dispatcherProvider,
      TransportRepository data) {
    return new SetEzlParentAgreementUseCase(dispatcherProvider, data);
  }
}
