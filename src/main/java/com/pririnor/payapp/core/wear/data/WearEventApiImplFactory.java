/*
 * Builds WearEventApiImpl objects for Dagger from a WearClient read from the injected provider.
 * Each get() resolves the client and forwards it to newInstance. No scope is recorded, so nothing
 * is shared between the instances this factory returns.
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
public final class WearEventApiImplFactory implements Factory<WearEventApiImpl> {
  /**
   * The field is typed as WearClient, so the implementation comes from whatever the component
   * binds to that type.
   */
  public final Provider<WearClient> wearApiProvider;

  public WearEventApiImplFactory(Provider<WearClient> wearApiProvider) {
    this.wearApiProvider = wearApiProvider;
  }

  @Override
  public WearEventApiImpl get() {
    return newInstance(wearApiProvider.get());
  }

  public static WearEventApiImplFactory create(Provider<WearClient> wearApiProvider) {
    return new WearEventApiImplFactory(wearApiProvider);
  }

  public static WearEventApiImpl newInstance(WearClient wearApi) {
    return new WearEventApiImpl(wearApi);
  }
}
