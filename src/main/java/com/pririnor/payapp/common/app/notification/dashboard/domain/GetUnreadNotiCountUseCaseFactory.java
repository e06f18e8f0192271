/*
 * Creates GetUnreadNotiCountUseCase objects from a DispatcherProvider and a
 * NotificationRepository. It depends on the NotificationRepository type, not on
 * NotificationRepositoryImpl, so the binding behind that provider decides which repository
 * arrives. No instance is kept here, so each get() builds a new use case.
 */
package com.pririnor.payapp.common.app.notification.dashboard.domain;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUnreadNotiCountUseCaseFactory implements Factory<GetUnreadNotiCountUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public GetUnreadNotiCountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetUnreadNotiCountUseCase get() {
    // Resolves the dispatcher and the repository in the same order that newInstance and the
    // use-case constructor take them.
    return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get());
  }

  public static GetUnreadNotiCountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new GetUnreadNotiCountUseCaseFactory(dispatcherProvider, notificationRepositoryProvider);
  }

  public static GetUnreadNotiCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      NotificationRepository notificationRepository) {
    return new GetUnreadNotiCountUseCase(dispatcherProvider, notificationRepository);
  }
}
