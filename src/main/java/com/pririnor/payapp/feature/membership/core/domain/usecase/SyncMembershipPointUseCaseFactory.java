/*
 * Creates SyncMembershipPointUseCase objects for the injection graph from a DispatcherProvider, a
 * MembershipRepository and a RemoteViewRefreshable. Callers obtain the factory with create or the
 * constructor, which only keep the providers. Each get resolves them and delegates to newInstance
 * to run the use case constructor.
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
 * The scope metadata is empty, so nothing here holds a SyncMembershipPointUseCase across calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncMembershipPointUseCaseFactory implements Factory<SyncMembershipPointUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public SyncMembershipPointUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public SyncMembershipPointUseCase get() {
    // The providers resolve left to right: dispatcher, then repository, then refreshable. An
    // exception from one stops the later ones from being called.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static SyncMembershipPointUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new SyncMembershipPointUseCaseFactory(dispatcherProvider, membershipRepositoryProvider, remoteViewRefreshableProvider);
  }

  /**
   * Builds the use case from already resolved values, bypassing the providers entirely.
   */
  public static SyncMembershipPointUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository, RemoteViewRefreshable remoteViewRefreshable) {
    return new SyncMembershipPointUseCase(dispatcherProvider, membershipRepository, remoteViewRefreshable);
  }
}
