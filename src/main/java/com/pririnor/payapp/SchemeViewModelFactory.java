/*
 * Dagger factory that produces SchemeViewModel instances from providers of ReadNotificationUseCase
 * and ReadNotificationByEventIdUseCase. get resolves both and delegates to newInstance, which
 * calls the constructor; create wraps the providers in a new factory.
 */
package com.pririnor.payapp;

import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase;
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchemeViewModelFactory implements Factory<SchemeViewModel> {
  public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  /**
   * Provides the ReadNotificationByEventIdUseCase, which is passed second to the constructor.
   */
  public final Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider;

  public SchemeViewModelFactory(Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider) {
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    this.readNotificationByEventIdUseCaseProvider = readNotificationByEventIdUseCaseProvider;
  }

  @Override
  public SchemeViewModel get() {
    // Both providers are queried in constructor order on every call, giving a fresh view model
    // each time.
    return newInstance(readNotificationUseCaseProvider.get(), readNotificationByEventIdUseCaseProvider.get());
  }

  public static SchemeViewModelFactory create(
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadNotificationByEventIdUseCase> readNotificationByEventIdUseCaseProvider) {
    return new SchemeViewModelFactory(readNotificationUseCaseProvider, readNotificationByEventIdUseCaseProvider);
  }

  /**
   * Static builder that needs no factory instance, for callers that already hold both use cases.
   */
  public static SchemeViewModel newInstance(ReadNotificationUseCase readNotificationUseCase,
      ReadNotificationByEventIdUseCase readNotificationByEventIdUseCase) {
    return new SchemeViewModel(readNotificationUseCase, readNotificationByEventIdUseCase);
  }
}
