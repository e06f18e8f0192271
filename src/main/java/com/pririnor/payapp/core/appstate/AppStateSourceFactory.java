/*
 * Dagger factory for AppStateHolder, which takes no dependencies. One stateless factory is shared
 * through a holder class, and each get builds a new holder.
 */
package com.pririnor.payapp.core.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStateSourceFactory implements Factory<AppStateHolder> {
  @Override
  public AppStateHolder get() {
    return newInstance();
  }

  public static AppStateSourceFactory create() {
    return AppStateSourceHolder.INSTANCE;
  }

  public static AppStateHolder newInstance() {
    return new AppStateHolder();
  }

  /**
   * Initialized on first use by create, following Java class-initialization rules.
   */
  public static final class AppStateSourceHolder {
    public static final AppStateSourceFactory INSTANCE = new AppStateSourceFactory();
  }
}
