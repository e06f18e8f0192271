/*
 * Builds AddMembershipLocalSavedWidgetCardUseCase objects from a DispatcherProvider and a
 * WidgetMembershipRepository. get() reads both providers on each call and passes the values to
 * newInstance(), which calls the use case constructor, so every call yields a new use case.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import membership2.WidgetMembershipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 멤버십 위젯 생성 유스케이스 Factory 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMembershipLocalSavedWidgetCardUseCase_Factory implements Factory<AddMembershipLocalSavedWidgetCardUseCase> {
  // Named like its type DispatcherProvider, but this field is a Provider that wraps one. Calling
  // get() on it returns the DispatcherProvider the use case receives.
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Typed as WidgetMembershipRepository, so whatever is bound to that type is what the use case
  // receives.
  public final Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider;

  public AddMembershipLocalSavedWidgetCardUseCase_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipWidgetRepositoryProvider = membershipWidgetRepositoryProvider;
  }

  @Override
  public AddMembershipLocalSavedWidgetCardUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipWidgetRepositoryProvider.get());
  }

  public static AddMembershipLocalSavedWidgetCardUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    return new AddMembershipLocalSavedWidgetCardUseCase_Factory(dispatcherProvider, membershipWidgetRepositoryProvider);
  }

  public static AddMembershipLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider,
      WidgetMembershipRepository membershipWidgetRepository) {
    // Arguments pass through in order, with no checks.
    return new AddMembershipLocalSavedWidgetCardUseCase(dispatcherProvider, membershipWidgetRepository);
  }
}
