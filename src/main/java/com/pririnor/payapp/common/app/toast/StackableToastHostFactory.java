/*
 * Hands out new StackableToastHost objects to Dagger through one shared factory. Both get() and
 * the static newInstance() call the no-argument constructor, so each call returns a separate host.
 */
package com.pririnor.payapp.common.app.toast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StackableToastHostFactory implements Factory<StackableToastHost> {
  @Override
  public StackableToastHost get() {
    return newInstance();
  }

  public static StackableToastHostFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StackableToastHost newInstance() {
    return new StackableToastHost();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  public static final class InstanceHolder {
    public static final StackableToastHostFactory INSTANCE = new StackableToastHostFactory();
  }
}
