/*
 * Dagger factory producing AppStateProvider from the Context that the qualifier metadata marks as
 * the application one. get fetches the Context and delegates to newInstance.
 */
package com.pririnor.payapp.core.appstate;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppStateFactory implements Factory<AppStateProvider> {
  public final Provider<Context> contextProvider;

  public AppStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateProvider get() {
    // Returns a new AppStateProvider per call; nothing is cached inside this class, even though
    // the scope metadata names Singleton.
    return newInstance(contextProvider.get());
  }

  public static AppStateFactory create(Provider<Context> contextProvider) {
    return new AppStateFactory(contextProvider);
  }

  /**
   * Static path that builds the provider from a Context the caller already has.
   */
  public static AppStateProvider newInstance(Context context) {
    return new AppStateProvider(context);
  }
}
