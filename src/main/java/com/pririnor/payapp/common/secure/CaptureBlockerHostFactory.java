/*
 * Supplies CaptureBlockerHost objects with no dependencies. Both get() and newInstance() call the
 * no-argument constructor, so each call returns a new host.
 */
package com.pririnor.payapp.common.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptureBlockerHostFactory implements Factory<CaptureBlockerHost> {
  @Override
  public CaptureBlockerHost get() {
    return newInstance();
  }

  public static CaptureBlockerHostFactory create() {
    return CaptureBlockerHostFactoryHolder.INSTANCE;
  }

  public static CaptureBlockerHost newInstance() {
    return new CaptureBlockerHost();
  }

  /**
   * Holds the single factory that create() returns, created on first use of this holder class.
   */
  public static final class CaptureBlockerHostFactoryHolder {
    public static final CaptureBlockerHostFactory INSTANCE = new CaptureBlockerHostFactory();
  }
}
