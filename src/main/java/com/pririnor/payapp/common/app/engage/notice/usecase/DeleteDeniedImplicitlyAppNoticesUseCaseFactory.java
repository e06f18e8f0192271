/*
 * Creates DeleteDeniedImplicitlyAppNoticesUseCase instances for dependency injection from a
 * DispatcherProvider and an AppNoticeRepository. The constructor and create() store the two
 * providers without resolving them. get() resolves both in order and forwards them to newInstance,
 * which is also the entry point when both objects are already at hand.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase;

import app.di.factory.DispatcherProvider;
import notice.di.AppNoticeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDeniedImplicitlyAppNoticesUseCaseFactory implements Factory<DeleteDeniedImplicitlyAppNoticesUseCase> {
  /**
   * Source of the DispatcherProvider that becomes the first argument of the use case constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppNoticeRepository> appNoticeRepositoryProvider;

  public DeleteDeniedImplicitlyAppNoticesUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appNoticeRepositoryProvider = appNoticeRepositoryProvider;
  }

  @Override
  public DeleteDeniedImplicitlyAppNoticesUseCase get() {
    // Each call builds a new use case, so any sharing of instances has to come from the providers
    // or the enclosing component.
    return newInstance(dispatcherProvider.get(), appNoticeRepositoryProvider.get());
  }

  public static DeleteDeniedImplicitlyAppNoticesUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    return new DeleteDeniedImplicitlyAppNoticesUseCaseFactory(dispatcherProvider, appNoticeRepositoryProvider);
  }

  public static DeleteDeniedImplicitlyAppNoticesUseCase newInstance(
      DispatcherProvider dispatcherProvider, AppNoticeRepository appNoticeRepository) {
    return new DeleteDeniedImplicitlyAppNoticesUseCase(dispatcherProvider, appNoticeRepository);
  }
}
