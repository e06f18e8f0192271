/*
 * Supplies LocationTermsRemoteDataSource objects, each wrapping the LocationTermsApi that get()
 * takes from a single provider when it runs. Unlike the coupon remote factories, this factory
 * passes no AuthState. create mirrors the constructor, and newInstance holds the constructor call.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote;

import com.pririnor.payapp.feature.coupon.core.data.LocationTermsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class LocationTermsRemoteDataSourceFactory implements Factory<LocationTermsRemoteDataSource> {
  public final Provider<LocationTermsApi> locationTermsApiProvider;

  public LocationTermsRemoteDataSourceFactory(
      Provider<LocationTermsApi> locationTermsApiProvider) {
    this.locationTermsApiProvider = locationTermsApiProvider;
  }

  @Override
  public LocationTermsRemoteDataSource get() {
    // Queries the provider once per call. The provider decides whether the API client is shared,
    // but the data source itself is new each time.
    return newInstance(locationTermsApiProvider.get());
  }

  public static LocationTermsRemoteDataSourceFactory create(
      Provider<LocationTermsApi> locationTermsApiProvider) {
    return new LocationTermsRemoteDataSourceFactory(locationTermsApiProvider);
  }

  public static LocationTermsRemoteDataSource newInstance(LocationTermsApi locationTermsApi) {
    return new LocationTermsRemoteDataSource(locationTermsApi);
  }
}
