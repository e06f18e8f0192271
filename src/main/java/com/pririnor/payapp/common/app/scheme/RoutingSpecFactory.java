/*
 * Provides the ApiRoutingSpec from SchemeProviders.createApiRoutingSpec. It has no dependencies,
 * so a single shared factory object serves every caller.
 */
package com.pririnor.payapp.common.app.scheme;

import apiroute2.ApiRoutingSpec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.common.app.scheme.SchemeModule")
@DaggerGenerated
public final class RoutingSpecFactory implements Factory<ApiRoutingSpec> {
  @Override
  public ApiRoutingSpec get() {
    return provideRoutingSpec();
  }

  public static RoutingSpecFactory create() {
    // Returns the same holder instance on every call instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static ApiRoutingSpec provideRoutingSpec() {
    return Preconditions.checkNotNullFromProvides(SchemeProviders.INSTANCE.createApiRoutingSpec());
  }

  /**
   * The JVM initializes this nested class on first access, so the shared factory is created lazily
   * and only once, without explicit locking.
   */
  public static final class InstanceHolder {
    public static final RoutingSpecFactory INSTANCE = new RoutingSpecFactory();
  }
}
