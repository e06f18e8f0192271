/*
 * Builds GetMembershipLocalSavedWidgetCardUseCase objects from a DispatcherProvider and a
 * WidgetMembershipRepository. Each get() call reads both providers and passes the values to
 * newInstance(), which calls the use case constructor, so a new use case comes back every time. It
 * shares its dependency types with the add-widget-card factory and differs only in the use case it
 * builds.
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
 * 멤버십 위젯에 대한 정보 유스케이스 Factory 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMembershipLocalSavedWidgetCardUseCase_Factory implements Factory<GetMembershipLocalSavedWidgetCardUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Typed as WidgetMembershipRepository, not MembershipRepository, so this use case gets the
  // widget repository binding.
  public final Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider;

  public GetMembershipLocalSavedWidgetCardUseCase_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipWidgetRepositoryProvider = membershipWidgetRepositoryProvider;
  }

  @Override
  public GetMembershipLocalSavedWidgetCardUseCase get() {
    // Dispatcher first, repository second, matching the constructor.
    return newInstance(dispatcherProvider.get(), membershipWidgetRepositoryProvider.get());
  }

  public static GetMembershipLocalSavedWidgetCardUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<WidgetMembershipRepository> membershipWidgetRepositoryProvider) {
    return new GetMembershipLocalSavedWidgetCardUseCase_Factory(dispatcherProvider, membershipWidgetRepositoryProvider);
  }

  public static GetMembershipLocalSavedWidgetCardUseCase newInstance(
      DispatcherProvider dispatcherProvider,
      WidgetMembershipRepository membershipWidgetRepository) {
    // Values pass through unchanged and in order.
    return new GetMembershipLocalSavedWidgetCardUseCase(dispatcherProvider, membershipWidgetRepository);
  }
}
