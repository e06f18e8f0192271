/*
 * Dagger factory whose get resolves an AppStateProvider and wraps it in a new
 * AppBackgroundSuspender. Its scope metadata names no scope, and get builds a fresh suspender on
 * every call.
 */
package com.pririnor.payapp.core.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppBackgroundSuspenderFactory implements Factory<AppBackgroundSuspender> {
  /**
   * The suspender's only dependency, asked for again on each get.
   */
  public final Provider<AppStateProvider> appStateProvider;

  public AppBackgroundSuspenderFactory(Provider<AppStateProvider> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AppBackgroundSuspender get() {
    return newInstance(appStateProvider.get());
  }

  public static AppBackgroundSuspenderFactory create(Provider<AppStateProvider> appStateProvider) {
    return new AppBackgroundSuspenderFactory(appStateProvider);
  }

  /**
   * Direct construction path that skips the provider, so the caller supplies the state object.
   */
  public static AppBackgroundSuspender newInstance(AppStateProvider appStateProvider) {
    return new AppBackgroundSuspender(appStateProvider);
  }
}
