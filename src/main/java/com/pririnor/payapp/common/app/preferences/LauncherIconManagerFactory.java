/*
 * Supplies LauncherIconManager for injection by resolving the application context provider and
 * passing the context to the constructor; nothing is cached here, so each get call returns a new
 * manager.
 */
package com.pririnor.payapp.common.app.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LauncherIconManagerFactory implements Factory<LauncherIconManager> {
  public final Provider<Context> contextProvider;

  public LauncherIconManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherIconManager get() {
    return newInstance(contextProvider.get());
  }

  public static LauncherIconManagerFactory create(Provider<Context> contextProvider) {
    return new LauncherIconManagerFactory(contextProvider);
  }

  /**
   * Direct constructor call, usable without a provider when a context is already at hand.
   */
  public static LauncherIconManager newInstance(Context context) {
    return new LauncherIconManager(context);
  }
}
