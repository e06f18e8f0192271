/*
 * Supplies the Boolean flag for JalsaNoViewModel's entry in the HiltViewModelMap key set by
 * delegating to JalsaNoViewModelKeyModule.isKeySetEnabled, which returns true; create() always
 * hands out one shared instance.
 */
package com.pririnor.payapp.feature.jalsano.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JalsaNoKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static JalsaNoKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return JalsaNoViewModelHiltModule.JalsaNoViewModelKeyModule.isKeySetEnabled();
  }

  /**
   * The holder class is loaded on first use, so the shared instance is built lazily.
   */
  public static final class InstanceHolder {
    public static final JalsaNoKeySetProvider INSTANCE = new JalsaNoKeySetProvider();
  }
}
