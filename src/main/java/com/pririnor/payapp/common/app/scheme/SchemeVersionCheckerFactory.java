/*
 * Supplies SchemeVersionChecker through its no-argument constructor, with no dependencies, scope
 * or qualifier.
 */
package com.pririnor.payapp.common.app.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchemeVersionCheckerFactory implements Factory<SchemeVersionChecker> {
  @Override
  public SchemeVersionChecker get() {
    return newInstance();
  }

  public static SchemeVersionCheckerFactory create() {
    // All callers share one factory from the lazily initialized holder, but each get still returns
    // a new checker.
    return InstanceHolder.INSTANCE;
  }

  public static SchemeVersionChecker newInstance() {
    return new SchemeVersionChecker();
  }

  public static final class InstanceHolder {
    public static final SchemeVersionCheckerFactory INSTANCE = new SchemeVersionCheckerFactory();
  }
}
