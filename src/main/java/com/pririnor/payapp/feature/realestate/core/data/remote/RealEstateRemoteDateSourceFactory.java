/*
 * Dagger factory that builds RealEstateRemoteDateSource from an auth state and a
 * RealEstateRemoteApi. get() reads both providers and passes them to newInstance in that order.
 * The data-layer scope metadata leaves reuse of the built source to the component.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote;

import auth.session2.AuthState;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RealEstateRemoteDateSourceFactory implements Factory<RealEstateRemoteDateSource> {
  public final Provider<AuthState> authStateProvider;

  /**
   * Supplies the API client that becomes the second constructor argument.
   */
  public final Provider<RealEstateRemoteApi> realEstateAppApiProvider;

  public RealEstateRemoteDateSourceFactory(Provider<AuthState> authStateProvider,
      Provider<RealEstateRemoteApi> realEstateAppApiProvider) {
    this.authStateProvider = authStateProvider;
    this.realEstateAppApiProvider = realEstateAppApiProvider;
  }

  /**
   * Each call builds a new data source from freshly read providers; nothing is cached here.
   */
  @Override
  public RealEstateRemoteDateSource get() {
    return newInstance(authStateProvider.get(), realEstateAppApiProvider.get());
  }

  public static RealEstateRemoteDateSourceFactory create(Provider<AuthState> authStateProvider,
      Provider<RealEstateRemoteApi> realEstateAppApiProvider) {
    return new RealEstateRemoteDateSourceFactory(authStateProvider, realEstateAppApiProvider);
  }

  public static RealEstateRemoteDateSource newInstance(AuthState authState,
      RealEstateRemoteApi realEstateAppApi) {
    return new RealEstateRemoteDateSource(authState, realEstateAppApi);
  }
}
