/*
 * Supplies ScreenFullBrightnessClient objects to the dependency graph. get() delegates to
 * newInstance(), which calls the no-argument constructor, so each get() returns a new client.
 */
package com.pririnor.payapp.common.brightness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullBrightnessControllerFactory implements Factory<ScreenFullBrightnessClient> {
  @Override
  public ScreenFullBrightnessClient get() {
    return newInstance();
  }

  public static FullBrightnessControllerFactory create() {
    // The factory holds no state, so create() hands out one shared instance held by
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ScreenFullBrightnessClient newInstance() {
    return new ScreenFullBrightnessClient();
  }

  public static final class InstanceHolder {
    public static final FullBrightnessControllerFactory INSTANCE = new FullBrightnessControllerFactory();
  }
}
