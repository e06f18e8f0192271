/*
 * Creates HasAnotherUserMembershipWidgetUseCase instances from a DispatcherProvider and a
 * WidgetMembershipRepository, both held as providers. Building the factory through create or the
 * constructor resolves nothing. Resolution happens only inside get, which forwards both values to
 * newInstance.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.WidgetMembershipRepository;

/**
 * The scope and qualifier metadata are empty, so neither dependency carries a qualifier and this
 * factory caches nothing between get calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasAnotherUserMembershipWidgetUseCaseFactory implements Factory<HasAnotherUserMembershipWidgetUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<WidgetMembershipRepository> widgetRepositoryProvider;

  public HasAnotherUserMembershipWidgetUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> widgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  @Override
  public HasAnotherUserMembershipWidgetUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher provider is resolved before the
    // widget repository provider; each call produces a new use case.
    return newInstance(dispatcherProvider.get(), widgetRepositoryProvider.get());
  }

  public static HasAnotherUserMembershipWidgetUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> widgetRepositoryProvider) {
    return new HasAnotherUserMembershipWidgetUseCaseFactory(dispatcherProvider, widgetRepositoryProvider);
  }

  public static HasAnotherUserMembershipWidgetUseCase newInstance(DispatcherProvider dispatcherProvider,
      WidgetMembershipRepository widgetRepository) {
    return new HasAnotherUserMembershipWidgetUseCase(dispatcherProvider, widgetRepository);
  }
}
