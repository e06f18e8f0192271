/*
 * Dagger factory that builds a DeviceRegistrationStore from an injected application Context. get
 * pulls the Context from its provider and hands it to newInstance, which does the actual
 * construction.
 */
package com.pririnor.payapp.common.wear;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceRegistrationStoreFactory implements Factory<DeviceRegistrationStore> {
  public final Provider<Context> contextProvider;

  public DeviceRegistrationStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRegistrationStore get() {
    // A new store is created on every call, because this factory keeps no instance; reuse across
    // calls is not handled here.
    return newInstance(contextProvider.get());
  }

  public static DeviceRegistrationStoreFactory create(Provider<Context> contextProvider) {
    return new DeviceRegistrationStoreFactory(contextProvider);
  }

  public static DeviceRegistrationStore newInstance(Context appContext) {
    return new DeviceRegistrationStore(appContext);
  }
}
