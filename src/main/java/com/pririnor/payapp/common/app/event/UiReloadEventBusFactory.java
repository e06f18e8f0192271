/*
 * Supplies UiReloadEventBus for dependency injection from an AppCoroutineScope. The binding
 * carries Singleton scope metadata, but this factory still builds a new bus on every get().
 * Keeping one shared bus is left to the component that wraps the factory.
 */
package com.pririnor.payapp.common.app.event;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UiReloadEventBusFactory implements Factory<UiReloadEventBus> {
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public UiReloadEventBusFactory(Provider<AppCoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public UiReloadEventBus get() {
    // The scope provider is resolved on each call, and the scope is passed as the bus's only
    // argument.
    return newInstance(applicationScopeProvider.get());
  }

  public static UiReloadEventBusFactory create(
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new UiReloadEventBusFactory(applicationScopeProvider);
  }

  public static UiReloadEventBus newInstance(AppCoroutineScope applicationScope) {
    return new UiReloadEventBus(applicationScope);
  }
}
