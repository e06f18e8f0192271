/*
 * Builds GetMembershipWidgetCardUseCase objects from a Context, a DispatcherProvider and a
 * MembershipRepository, each supplied through a Provider. The constructor and create only store
 * the providers. get resolves them in argument order and hands the values to newInstance, which
 * calls the use case constructor.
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
 * The qualifier metadata names Hilt's ApplicationContext qualifier, so the Context provider is
 * expected to supply the application context. The empty scope metadata means this factory keeps no
 * instance between calls.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetMembershipWidgetCardUseCaseFactory implements Factory<GetMembershipWidgetCardUseCase> {
  public final Provider<Context> contextProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipWidgetCardUseCaseFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipWidgetCardUseCase get() {
    // Every call resolves the three providers again and constructs a new use case object.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipWidgetCardUseCaseFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new GetMembershipWidgetCardUseCaseFactory(contextProvider, dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipWidgetCardUseCase newInstance(Context context,
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository) {
    return new GetMembershipWidgetCardUseCase(context, dispatcherProvider, membershipRepository);
  }
}
