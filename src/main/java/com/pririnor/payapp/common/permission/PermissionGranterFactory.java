/*
 * Factory for PermissionGranter with no dependencies. get() defers to newInstance(), which calls
 * the no-argument constructor, so every call yields a new granter.
 */
package com.pririnor.payapp.common.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionGranterFactory implements Factory<PermissionGranter> {
  @Override
  public PermissionGranter get() {
    return newInstance();
  }

  public static PermissionGranterFactory create() {
    return PermissionGranterFactoryHolder.INSTANCE;
  }

  public static PermissionGranter newInstance() {
    return new PermissionGranter();
  }

  /**
   * Holds the shared factory that create() returns. Because it has no fields, one instance serves
   * every caller.
   */
  public static final class PermissionGranterFactoryHolder {
    public static final PermissionGranterFactory INSTANCE = new PermissionGranterFactory();
  }
}
