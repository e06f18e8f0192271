/*
 * Creates AddPayLocalSavedWidgetCardUseCase objects. On each get(), one provider supplies a
 * DispatcherProvider and another supplies a PaymentWidgetCardStore, and both are handed to
 * newInstance, which calls the use case constructor in that order.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPayLocalSavedWidgetCardUseCaseFactory implements Factory<AddPayLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the PaymentWidgetCardStore, which the use case receives as its second argument.
   */
  public final Provider<PaymentWidgetCardStore> calvoRiaRepositoryProvider;

  public AddPayLocalSavedWidgetCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentWidgetCardStore> calvoRiaRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.calvoRiaRepositoryProvider = calvoRiaRepositoryProvider;
  }

  /**
   * A new use case is made on every call because the factory keeps no instance of its own.
   */
  @Override
  public AddPayLocalSavedWidgetCardUseCase get() {
    return newInstance(dispatcherProvider.get(), calvoRiaRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers and does not call them until get() runs.
   */
  public static AddPayLocalSavedWidgetCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentWidgetCardStore> calvoRiaRepositoryProvider) {
    return new AddPayLocalSavedWidgetCardUseCaseFactory(dispatcherProvider, calvoRiaRepositoryProvider);
  }

  /**
   * Static, so code that already holds both objects can build the use case without any providers.
   */
  public static AddPayLocalSavedWidgetCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentWidgetCardStore calvoRiaRepository) {
    return new AddPayLocalSavedWidgetCardUseCase(dispatcherProvider, calvoRiaRepository);
  }
}
