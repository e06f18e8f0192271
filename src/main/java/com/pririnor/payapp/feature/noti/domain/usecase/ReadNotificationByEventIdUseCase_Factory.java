/*
 * Supplies ReadNotificationByEventIdUseCase instances for Dagger. The two stored providers, one
 * for a DispatcherProvider and one for a NotiRepository, are read on each get. The values pass
 * through newInstance into the use case's constructor. create is a static shortcut for the
 * constructor, so callers can build the factory without naming it.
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
public final class ReadNotificationByEventIdUseCase_Factory implements Factory<ReadNotificationByEventIdUseCase> {
  public final Provider<DispatcherProvider> primaryProvider;

  public final Provider<NotiRepository> secondaryProvider;

  public ReadNotificationByEventIdUseCase_Factory(Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public ReadNotificationByEventIdUseCase get() {
    // A fresh use case comes back on every call. The arguments are fetched in constructor order,
    // dispatcher then repository, so swapping them here would not compile, because the types
    // differ.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static ReadNotificationByEventIdUseCase_Factory create(
      Provider<DispatcherProvider> primaryProvider,
      Provider<NotiRepository> secondaryProvider) {
    return new ReadNotificationByEventIdUseCase_Factory(primaryProvider, secondaryProvider);
  }

  // This method lets code that already holds the dispatcher and repository build the use case
  // without any providers.
  public static ReadNotificationByEventIdUseCase newInstance(DispatcherProvider primary,
      NotiRepository secondary) {
    return new ReadNotificationByEventIdUseCase(primary, secondary);
  }
}
