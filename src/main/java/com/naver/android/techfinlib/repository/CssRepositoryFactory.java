/*
 * Supplies CssRepository objects. The repository has no dependencies, so one shared factory serves
 * every caller, and get() simply calls newInstance, which runs the no-argument constructor.
 */
package com.naver.android.techfinlib.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CssRepositoryFactory implements Factory<CssRepository> {
  @Override
  public CssRepository get() {
    // Builds a new repository on every call, so the Singleton scope recorded above holds only if
    // whatever wraps this factory caches the first result.
    return newInstance();
  }

  public static CssRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CssRepository newInstance() {
    return new CssRepository();
  }

  public static final class InstanceHolder {
    public static final CssRepositoryFactory INSTANCE = new CssRepositoryFactory();

    public static CssRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
