/*
 * Creates ExistAppNoticeUseCase instances for dependency injection from a DispatcherProvider and
 * an AppNoticeRepository. The two providers are kept as given to the constructor or create() and
 * resolved together in get(). They are passed positionally to newInstance, so the order of
 * dispatcher then repository must match the use case constructor.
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
public final class ExistAppNoticeUseCaseFactory implements Factory<ExistAppNoticeUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the repository, resolved on each get() call rather than once at construction.
   */
  public final Provider<AppNoticeRepository> appNoticeRepositoryProvider;

  public ExistAppNoticeUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appNoticeRepositoryProvider = appNoticeRepositoryProvider;
  }

  @Override
  public ExistAppNoticeUseCase get() {
    // Returns a new use case every time, because this factory holds no instance of its own.
    return newInstance(dispatcherProvider.get(), appNoticeRepositoryProvider.get());
  }

  public static ExistAppNoticeUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    return new ExistAppNoticeUseCaseFactory(dispatcherProvider, appNoticeRepositoryProvider);
  }

  public static ExistAppNoticeUseCase newInstance(DispatcherProvider dispatcherProvider,
      AppNoticeRepository appNoticeRepository) {
    return new ExistAppNoticeUseCase(dispatcherProvider, appNoticeRepository);
  }
}
