/*
 * Creates PayAppWelriTecCountryProvider instances by combining a LocationRetriever with a
 * PayAppCountryMediator. It draws on the same LocationRetriever binding as LocationManagerFactory.
 * Because LocationRetrieverFactory carries no scope, each get() here may receive a different
 * retriever than the manager holds, unless the component scopes it. Providers are resolved only
 * inside get(), and newInstance wires the two objects directly.
 */
package com.pririnor.payapp.common.app.location;

import app.di.providers.PayAppCountryMediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayAppWelriTecCountryProviderFactory implements Factory<PayAppWelriTecCountryProvider> {
  public final Provider<LocationRetriever> locationRetrieverProvider;

  /**
   * Supplies the mediator, which is queried again on each get().
   */
  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public PayAppWelriTecCountryProviderFactory(Provider<LocationRetriever> locationRetrieverProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    this.locationRetrieverProvider = locationRetrieverProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
  }

  @Override
  public PayAppWelriTecCountryProvider get() {
    // Builds a separate country provider on each call.
    return newInstance(locationRetrieverProvider.get(), payAppCountryMediatorProvider.get());
  }

  public static PayAppWelriTecCountryProviderFactory create(
      Provider<LocationRetriever> locationRetrieverProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider) {
    return new PayAppWelriTecCountryProviderFactory(locationRetrieverProvider, payAppCountryMediatorProvider);
  }

  public static PayAppWelriTecCountryProvider newInstance(LocationRetriever locationRetriever,
      PayAppCountryMediator payAppCountryMediator) {
    return new PayAppWelriTecCountryProvider(locationRetriever, payAppCountryMediator);
  }
}
