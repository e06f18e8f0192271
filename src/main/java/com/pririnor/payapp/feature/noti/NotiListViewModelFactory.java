/*
 * Builds NotiListViewModel from a notification repository and two read-notification use cases.
 * get() pulls one value from each provider and passes the values to newInstance, which calls the
 * constructor with the repository, the plain use case and the by-event-id use case, in that order.
 * Each get() call builds a new view model.
 */
package com.pririnor.payapp.feature.noti;

import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase;
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.NotiRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiListViewModelFactory implements Factory<NotiListViewModel> {
  public final Provider<NotiRepository> repositoryProvider;

  public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  public final Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider;

  public NotiListViewModelFactory(Provider<NotiRepository> repositoryProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    this.readNotificationByEventIdUseCaseProvider = readNotificationByEventIdUseCaseProvider;
  }

  @Override
  public NotiListViewModel get() {
    // Providers are read in constructor-argument order, and every call yields a new
    // NotiListViewModel.
    return newInstance(repositoryProvider.get(), readNotificationUseCaseProvider.get(), readNotificationByEventIdUseCaseProvider.get());
  }

  public static NotiListViewModelFactory create(Provider<NotiRepository> repositoryProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider) {
    return new NotiListViewModelFactory(repositoryProvider, readNotificationUseCaseProvider, readNotificationByEventIdUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready instances, without going through providers.
   */
  public static NotiListViewModel newInstance(NotiRepository repository,
      ReadNotificationUseCase readNotificationUseCase,
      ReadNotificationByEventIdUseCase readNotificationByEventIdUseCase) {
    return new NotiListViewModel(repository, readNotificationUseCase, readNotificationByEventIdUseCase);
  }
}
