/*
 * Creates InsertAppNoticeUseCase instances for dependency injection from a DispatcherProvider and
 * an AppNoticeRepository. The constructor and create() only store the providers. get() pulls one
 * object from each and hands them to newInstance, which is where the use case constructor is
 * called.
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
public final class InsertAppNoticeUseCaseFactory implements Factory<InsertAppNoticeUseCase> {
  /**
   * Supplies the dispatcher source, which is passed first to the use case constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppNoticeRepository> appNoticeRepositoryProvider;

  public InsertAppNoticeUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appNoticeRepositoryProvider = appNoticeRepositoryProvider;
  }

  @Override
  public InsertAppNoticeUseCase get() {
    // Each call asks both providers again and builds a separate use case, so any scoping must come
    // from the providers or the component.
    return newInstance(dispatcherProvider.get(), appNoticeRepositoryProvider.get());
  }

  public static InsertAppNoticeUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    return new InsertAppNoticeUseCaseFactory(dispatcherProvider, appNoticeRepositoryProvider);
  }

  public static InsertAppNoticeUseCase newInstance(DispatcherProvider dispatcherProvider,
      AppNoticeRepository appNoticeRepository) {
    return new InsertAppNoticeUseCase(dispatcherProvider, appNoticeRepository);
  }
}
