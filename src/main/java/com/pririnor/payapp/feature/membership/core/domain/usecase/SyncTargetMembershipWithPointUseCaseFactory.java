/*
 * Builds SyncTargetMembershipWithPointUseCase objects from a DispatcherProvider, a
 * MembershipRepository and a RemoteViewRefreshable. The three providers are kept as public final
 * fields from construction onward. get resolves all of them and hands the results to newInstance,
 * so the factory carries no per-call state.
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

/**
 * The qualifier and scope metadata are empty, so dependencies are matched by type only and no
 * produced instance is cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncTargetMembershipWithPointUseCaseFactory implements Factory<SyncTargetMembershipWithPointUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public SyncTargetMembershipWithPointUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public SyncTargetMembershipWithPointUseCase get() {
    // Every call resolves the three providers in argument order and returns a separate use case
    // instance.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static SyncTargetMembershipWithPointUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new SyncTargetMembershipWithPointUseCaseFactory(dispatcherProvider, membershipRepositoryProvider, remoteViewRefreshableProvider);
  }

  /**
   * Builds the use case from values a caller already holds; get also routes through this method.
   */
  public static SyncTargetMembershipWithPointUseCase newInstance(
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository,
      RemoteViewRefreshable remoteViewRefreshable) {
    return new SyncTargetMembershipWithPointUseCase(dispatcherProvider, membershipRepository, remoteViewRefreshable);
  }
}
