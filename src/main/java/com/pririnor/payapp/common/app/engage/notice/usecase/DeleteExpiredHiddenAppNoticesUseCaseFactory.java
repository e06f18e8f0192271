/*
 * Creates DeleteExpiredHiddenAppNoticesUseCase instances for dependency injection, with an
 * AppNoticeRepository as its only dependency and no DispatcherProvider. The stored provider is
 * resolved only when get() runs. newInstance builds the use case directly from a repository the
 * caller already has.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase;

import notice.di.AppNoticeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteExpiredHiddenAppNoticesUseCaseFactory implements Factory<DeleteExpiredHiddenAppNoticesUseCase> {
  public final Provider<AppNoticeRepository> appNoticeRepositoryProvider;

  public DeleteExpiredHiddenAppNoticesUseCaseFactory(
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    this.appNoticeRepositoryProvider = appNoticeRepositoryProvider;
  }

  @Override
  public DeleteExpiredHiddenAppNoticesUseCase get() {
    // Returns a fresh use case per call, and the repository provider is asked again each time.
    return newInstance(appNoticeRepositoryProvider.get());
  }

  public static DeleteExpiredHiddenAppNoticesUseCaseFactory create(
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    return new DeleteExpiredHiddenAppNoticesUseCaseFactory(appNoticeRepositoryProvider);
  }

  public static DeleteExpiredHiddenAppNoticesUseCase newInstance(
      AppNoticeRepository appNoticeRepository) {
    return new DeleteExpiredHiddenAppNoticesUseCase(appNoticeRepository);
  }
}
