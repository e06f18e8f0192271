/*
 * Supplies BarcodeNumberFormatter objects through the no-argument constructor; each get() returns
 * a new formatter via newInstance().
 */
package com.pririnor.payapp.common.code.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCodeDependencyFactory implements Factory<BarcodeNumberFormatter> {
  @Override
  public BarcodeNumberFormatter get() {
    return newInstance();
  }

  public static DefaultCodeDependencyFactory create() {
    // The class has no fields, so the one factory from InstanceHolder serves every create() call;
    // Java initializes the holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeNumberFormatter newInstance() {
    return new BarcodeNumberFormatter();
  }

  public static final class InstanceHolder {
    public static final DefaultCodeDependencyFactory INSTANCE = new DefaultCodeDependencyFactory();
  }
}
