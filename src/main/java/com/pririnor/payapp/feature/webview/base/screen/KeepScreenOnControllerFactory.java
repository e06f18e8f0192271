/*
 * Supplies KeepScreenOnController objects: get() and newInstance() each build a new controller
 * with no arguments, and create() always returns the one shared factory.
 */
package com.pririnor.payapp.feature.webview.base.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeepScreenOnControllerFactory implements Factory<KeepScreenOnController> {
  @Override
  public KeepScreenOnController get() {
    return newInstance();
  }

  public static KeepScreenOnControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeepScreenOnController newInstance() {
    return new KeepScreenOnController();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, on first access to INSTANCE
   * such as the first create() call, so the shared factory is created lazily and once.
   */
  public static final class InstanceHolder {
    public static final KeepScreenOnControllerFactory INSTANCE = new KeepScreenOnControllerFactory();
  }
}
