/*
 * Supplies LocationManager for dependency injection from a LocationRetriever. Although the binding
 * carries Singleton scope metadata, get() builds a new manager on each call, so a single instance
 * relies on the wrapping component.
 */
package com.pririnor.payapp.common.app.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationManagerFactory implements Factory<LocationManager> {
  /**
   * Resolved lazily on each get(), not when the factory is built.
   */
  public final Provider<LocationRetriever> locationRetrieverProvider;

  public LocationManagerFactory(Provider<LocationRetriever> locationRetrieverProvider) {
    this.locationRetrieverProvider = locationRetrieverProvider;
  }

  @Override
  public LocationManager get() {
    return newInstance(locationRetrieverProvider.get());
  }

  public static LocationManagerFactory create(Provider<LocationRetriever> locationRetrieverProvider) {
    return new LocationManagerFactory(locationRetrieverProvider);
  }

  public static LocationManager newInstance(LocationRetriever locationRetriever) {
    return new LocationManager(locationRetriever);
  }
}
