/*
 * Builds WearAuthApiImpl objects for Dagger around a WearClient taken from the injected provider.
 * get() resolves the client and passes it to newInstance, which calls the constructor. With empty
 * scope metadata, each request gets a new WearAuthApiImpl.
 */
package com.pririnor.payapp.core.wear.data;

import com.pririnor.payapp.core.wear.domain.WearClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearAuthApiImplFactory implements Factory<WearAuthApiImpl> {
  /**
   * The field is typed as the domain-package WearClient, so whatever the component binds to
   * WearClient backs each created instance.
   */
  public final Provider<WearClient> wearApiProvider;

  public WearAuthApiImplFactory(Provider<WearClient> wearApiProvider) {
    this.wearApiProvider = wearApiProvider;
  }

  @Override
  public WearAuthApiImpl get() {
    return newInstance(wearApiProvider.get());
  }

  public static WearAuthApiImplFactory create(Provider<WearClient> wearApiProvider) {
    return new WearAuthApiImplFactory(wearApiProvider);
  }

  public static WearAuthApiImpl newInstance(WearClient wearApi) {
    return new WearAuthApiImpl(wearApi);
  }
}
