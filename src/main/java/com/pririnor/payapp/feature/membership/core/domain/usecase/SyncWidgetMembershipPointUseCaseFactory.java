/*
 * Creates SyncWidgetMembershipPointUseCase instances from a Context, a DispatcherProvider and a
 * MembershipRepository supplied through providers. Like GetMembershipWidgetCardUseCaseFactory, it
 * takes a Context whose qualifier metadata names Hilt's ApplicationContext. The providers are
 * stored at construction and resolved in get, which forwards them to newInstance.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;

/**
 * The ApplicationContext qualifier applies to the Context input, so the graph must supply a
 * Context under that qualifier for this factory to resolve.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncWidgetMembershipPointUseCaseFactory implements Factory<SyncWidgetMembershipPointUseCase> {
  public final Provider<Context> contextProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public SyncWidgetMembershipPointUseCaseFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public SyncWidgetMembershipPointUseCase get() {
    // The Context is resolved first, then the dispatcher and the repository, and each call yields
    // a new use case object.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static SyncWidgetMembershipPointUseCaseFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new SyncWidgetMembershipPointUseCaseFactory(contextProvider, dispatcherProvider, membershipRepositoryProvider);
  }

  public static SyncWidgetMembershipPointUseCase newInstance(Context context,
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository) {
    return new SyncWidgetMembershipPointUseCase(context, dispatcherProvider, membershipRepository);
  }
}
