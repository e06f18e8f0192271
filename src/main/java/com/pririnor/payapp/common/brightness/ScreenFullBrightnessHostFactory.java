/*
 * Supplies ScreenFullBrightnessHost objects. get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call yields a new host.
 */
package com.pririnor.payapp.common.brightness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenFullBrightnessHostFactory implements Factory<ScreenFullBrightnessHost> {
  @Override
  public ScreenFullBrightnessHost get() {
    return newInstance();
  }

  public static ScreenFullBrightnessHostFactory create() {
    // The factory is stateless, so every create() call returns the same instance from
    // InstanceHolder, which Java initializes on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ScreenFullBrightnessHost newInstance() {
    return new ScreenFullBrightnessHost();
  }

  public static final class InstanceHolder {
    public static final ScreenFullBrightnessHostFactory INSTANCE = new ScreenFullBrightnessHostFactory();
  }
}
