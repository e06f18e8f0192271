/*
 * Supplies WalletEventBus objects from the no-argument constructor. The Singleton scope is only
 * recorded as metadata, and get() builds a fresh bus per call.
 */
package com.pririnor.payapp.common.eventbus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletEventBusFactory implements Factory<WalletEventBus> {
  @Override
  public WalletEventBus get() {
    return newInstance();
  }

  public static WalletEventBusFactory create() {
    // create() always returns the one factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static WalletEventBus newInstance() {
    return new WalletEventBus();
  }

  public static final class InstanceHolder {
    public static final WalletEventBusFactory INSTANCE = new WalletEventBusFactory();
  }
}
