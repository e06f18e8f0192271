/*
 * Builds ReachNotificationUseCase objects for Dagger from a DispatcherProvider and a
 * NotiRepository. The factory holds one provider for each dependency. get pulls a value from each
 * provider and passes both to newInstance, which calls the constructor. Callers that already hold
 * both objects can call newInstance directly and skip the providers.
 */
package com.pririnor.payapp.feature.noti.domain.usecase;

import app.di.factory.DispatcherProvider;
import repository.NotiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReachNotificationUseCase_Factory implements Factory<ReachNotificationUseCase> {
  public final Provider<DispatcherProvider> primaryProvider;

  public final Provider<NotiRepository> secondaryProvider;

  public ReachNotificationUseCase_Factory(Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public ReachNotificationUseCase get() {
    // Both providers are asked again on every call, dispatcher first, and a new use case is
    // returned each time. Whether the dispatcher or the repository is shared between calls depends
    // on how those providers are bound.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static ReachNotificationUseCase_Factory create(
      Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    return new ReachNotificationUseCase_Factory(primaryProvider, secondaryProvider);
  }

  public static ReachNotificationUseCase newInstance(DispatcherProvider primary,
      NotiRepository secondary) {
    return new ReachNotificationUseCase(primary, secondary);
  }
}
