/*
 * Supplies WalletUiEventHandler instances that need no dependencies: get and newInstance both
 * construct a new handler on every call, while create returns one shared factory.
 */
package com.pririnor.payapp.feature.wallet.ui.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletUiEventHandler_Factory implements Factory<WalletUiEventHandler> {
  @Override
  public WalletUiEventHandler get() {
    return newInstance();
  }

  public static WalletUiEventHandler_Factory create() {
    // InstanceHolder is initialized only on first access, which yields a single lazily built
    // factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static WalletUiEventHandler newInstance() {
    return new WalletUiEventHandler();
  }

  public static final class InstanceHolder {
    public static final WalletUiEventHandler_Factory INSTANCE = new WalletUiEventHandler_Factory();
  }
}
