/*
 * Dagger factory for OverseasConfigurationsCache with no dependencies. Both get() and
 * newInstance() call the no-argument constructor, so each call returns a new cache.
 */
package com.pririnor.payapp.common.overseasconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, and this class never caches. Sharing one cache
 * depends on how the component holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OverseasConfigurationsCacheFactory implements Factory<OverseasConfigurationsCache> {
  @Override
  public OverseasConfigurationsCache get() {
    return newInstance();
  }

  public static OverseasConfigurationsCacheFactory create() {
    return OverseasConfigurationsCacheFactoryHolder.INSTANCE;
  }

  public static OverseasConfigurationsCache newInstance() {
    return new OverseasConfigurationsCache();
  }

  public static final class OverseasConfigurationsCacheFactoryHolder {
    public static final OverseasConfigurationsCacheFactory INSTANCE = new OverseasConfigurationsCacheFactory();
  }
}
