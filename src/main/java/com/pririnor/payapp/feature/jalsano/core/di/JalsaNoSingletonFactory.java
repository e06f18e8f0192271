package com.pririnor.payapp.feature.jalsano.core.di;

import apiroute2.ApiRoutingSpec;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Takes no inputs. Every get() asks JalsaNoApiRouting for the routing spec, and keeping one
 * spec depends on the Singleton scope where this is bound.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule")
@DaggerGenerated
public final class JalsaNoSingletonFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideSingleton();
  }

  public static JalsaNoSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideSingleton() {
    return Preconditions.checkNotNullFromProvides(JalsaNoApiRouting.INSTANCE.provideJalsaNoRoutingSpec());
  }

  /**
   * The shared factory instance is created when create() first runs.
   */
  public static final class InstanceHolder {
    public static final JalsaNoSingletonFactory INSTANCE = new JalsaNoSingletonFactory();
  }
}
