/*
 * Builds RemoveMembershipLocalSavedWidgetCardUseCase instances from a DispatcherProvider and a
 * WidgetMembershipRepository. The providers given to create or the constructor are kept as public
 * final fields and read only in get. get resolves them and forwards the results to newInstance.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.WidgetMembershipRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveMembershipLocalSavedWidgetCardUseCaseFactory implements Factory<RemoveMembershipLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds a WidgetMembershipRepository provider rather than the MembershipRepository that most
   * sibling factories take; the use case receives only this widget repository.
   */
  public final Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider;

  public RemoveMembershipLocalSavedWidgetCardUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipWidgetRepositoryProvider = membershipWidgetRepositoryProvider;
  }

  @Override
  public RemoveMembershipLocalSavedWidgetCardUseCase get() {
    // The dispatcher is resolved first, then the widget repository, and each call yields a
    // separate use case object.
    return newInstance(dispatcherProvider.get(), membershipWidgetRepositoryProvider.get());
  }

  public static RemoveMembershipLocalSavedWidgetCardUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    return new RemoveMembershipLocalSavedWidgetCardUseCaseFactory(dispatcherProvider, membershipWidgetRepositoryProvider);
  }

  public static RemoveMembershipLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider, WidgetMembershipRepository membershipWidgetRepository) {
    return new RemoveMembershipLocalSavedWidgetCardUseCase(dispatcherProvider, membershipWidgetRepository);
  }
}
