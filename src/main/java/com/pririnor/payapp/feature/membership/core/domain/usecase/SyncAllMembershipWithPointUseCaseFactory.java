/*
 * Supplies SyncAllMembershipWithPointUseCase instances built from a DispatcherProvider, a
 * MembershipRepository and a RemoteViewRefreshable. It has the same shape as
 * SyncAllMembershipAndPartnersUseCaseFactory: providers are captured at construction, resolved
 * together in get and forwarded to newInstance. Only the produced use case type differs.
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
public final class SyncAllMembershipWithPointUseCaseFactory implements Factory<SyncAllMembershipWithPointUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  /**
   * Takes the three providers in the order dispatcher, repository, refreshable. Each Provider has
   * a distinct type argument, so passing them in the wrong order fails to compile.
   */
  public SyncAllMembershipWithPointUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public SyncAllMembershipWithPointUseCase get() {
    // Every call creates a new SyncAllMembershipWithPointUseCase, and the providers are resolved
    // here rather than when the factory is built.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static SyncAllMembershipWithPointUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new SyncAllMembershipWithPointUseCaseFactory(dispatcherProvider, membershipRepositoryProvider, remoteViewRefreshableProvider);
  }

  public static SyncAllMembershipWithPointUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository, RemoteViewRefreshable remoteViewRefreshable) {
    return new SyncAllMembershipWithPointUseCase(dispatcherProvider, membershipRepository, remoteViewRefreshable);
  }
}
