/*
 * Factory for CaptureBlockerClient objects with no dependencies. Both get() and newInstance() call
 * the no-argument constructor, so each call returns a new client.
 */
package com.pririnor.payapp.common.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecureUtilsFactory implements Factory<CaptureBlockerClient> {
  @Override
  public CaptureBlockerClient get() {
    return newInstance();
  }

  public static SecureUtilsFactory create() {
    return SecureUtilsFactoryHolder.INSTANCE;
  }

  public static CaptureBlockerClient newInstance() {
    return new CaptureBlockerClient();
  }

  /**
   * Holder class, initialized on first use, whose single factory create() hands to every caller.
   */
  public static final class SecureUtilsFactoryHolder {
    public static final SecureUtilsFactory INSTANCE = new SecureUtilsFactory();
  }
}
