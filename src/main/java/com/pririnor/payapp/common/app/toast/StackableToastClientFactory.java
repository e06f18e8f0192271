/*
 * Hands out new StackableToastClient objects to Dagger through one shared factory. Both get() and
 * the static newInstance() call the no-argument constructor, so each call returns a separate
 * client.
 */
package com.pririnor.payapp.common.app.toast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StackableToastClientFactory implements Factory<StackableToastClient> {
  @Override
  public StackableToastClient get() {
    return newInstance();
  }

  public static StackableToastClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StackableToastClient newInstance() {
    return new StackableToastClient();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  public static final class InstanceHolder {
    public static final StackableToastClientFactory INSTANCE = new StackableToastClientFactory();
  }
}
