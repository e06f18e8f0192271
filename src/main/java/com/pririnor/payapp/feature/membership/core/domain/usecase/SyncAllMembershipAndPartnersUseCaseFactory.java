/*
 * Builds SyncAllMembershipAndPartnersUseCase objects from three provided dependencies: a
 * DispatcherProvider, a MembershipRepository and a RemoteViewRefreshable. The factory stores the
 * three providers at construction and resolves all of them in argument order inside get. It then
 * passes the values to newInstance, which invokes the use case constructor.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;
import remoteview.RemoteViewRefreshable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncAllMembershipAndPartnersUseCaseFactory implements Factory<SyncAllMembershipAndPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  /**
   * Provider for the RemoteViewRefreshable handed to the use case as its third constructor
   * argument.
   */
  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public SyncAllMembershipAndPartnersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public SyncAllMembershipAndPartnersUseCase get() {
    // All three providers are resolved on every call. If any one of them throws, construction
    // stops before the use case constructor runs, so no partially built use case is returned.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static SyncAllMembershipAndPartnersUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new SyncAllMembershipAndPartnersUseCaseFactory(dispatcherProvider, membershipRepositoryProvider, remoteViewRefreshableProvider);
  }

  public static SyncAllMembershipAndPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository, RemoteViewRefreshable remoteViewRefreshable) {
    return new SyncAllMembershipAndPartnersUseCase(dispatcherProvider, membershipRepository, remoteViewRefreshable);
  }
}
