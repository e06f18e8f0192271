/*
 * Supplies dependency-free LocationErrorHandler objects. create() returns one shared factory, but
 * get() makes a new handler each call.
 */
package com.pririnor.payapp.common.app.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationHelperFactory implements Factory<LocationErrorHandler> {
  @Override
  public LocationErrorHandler get() {
    return newInstance();
  }

  public static LocationHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationErrorHandler newInstance() {
    return new LocationErrorHandler();
  }

  /**
   * This nested holder class lets the JVM create INSTANCE lazily and only once, on the first call
   * to create().
   */
  public static final class InstanceHolder {
    public static final LocationHelperFactory INSTANCE = new LocationHelperFactory();
  }
}
