/*
 * Builds DeleteDormantMembershipUseCase objects from three providers: a DispatcherProvider, a
 * MembershipRepository and a RemoteViewRefreshable. get() reads them in that order on each call
 * and passes the values to newInstance(), which calls the use case constructor and returns a new
 * use case each time. It is the only use case factory here that also supplies a
 * RemoteViewRefreshable.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import remoteview.RemoteViewRefreshable;
import membership2.MembershipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteDormantMembershipUseCase_Factory implements Factory<DeleteDormantMembershipUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  // Third dependency, passed to the use case alongside the repository. This factory only hands it
  // over and never calls it.
  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public DeleteDormantMembershipUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public DeleteDormantMembershipUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static DeleteDormantMembershipUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    // Provider order must match the constructor: dispatcher, repository, refreshable.
    return new DeleteDormantMembershipUseCase_Factory(dispatcherProvider, membershipRepositoryProvider, remoteViewRefreshableProvider);
  }

  public static DeleteDormantMembershipUseCase newInstance(
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository,
      RemoteViewRefreshable remoteViewRefreshable) {
    // Values pass through unchanged, with no null checks.
    return new DeleteDormantMembershipUseCase(dispatcherProvider, membershipRepository, remoteViewRefreshable);
  }
}
