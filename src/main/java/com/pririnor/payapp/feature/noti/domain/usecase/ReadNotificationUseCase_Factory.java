/*
 * Produces ReadNotificationUseCase objects for Dagger. The dispatcher and repository are fetched
 * from the two stored providers on each get and handed through newInstance to the constructor. The
 * factory keeps no other state, so it can be called any number of times.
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
public final class ReadNotificationUseCase_Factory implements Factory<ReadNotificationUseCase> {
  public final Provider<DispatcherProvider> primaryProvider;

  public final Provider<NotiRepository> secondaryProvider;

  public ReadNotificationUseCase_Factory(Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public ReadNotificationUseCase get() {
    // Each call asks both providers again and builds a new use case. Any sharing of the dispatcher
    // or the repository comes from those providers, not from this factory.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static ReadNotificationUseCase_Factory create(
      Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    return new ReadNotificationUseCase_Factory(primaryProvider, secondaryProvider);
  }

  // This is a direct construction path for callers that already have both dependencies.
  public static ReadNotificationUseCase newInstance(DispatcherProvider primary,
      NotiRepository secondary) {
    return new ReadNotificationUseCase(primary, secondary);
  }
}
