package com.pririnor.payapp.core.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SupportHelperFactory implements Factory<AppTerminator> {
  @Override
  public AppTerminator get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, which holds no state. Each get() still creates a new
   * AppTerminator.
   */
  public static SupportHelperFactory create() {
    return SupportHelperHolder.INSTANCE;
  }

  public static AppTerminator newInstance() {
    return new AppTerminator();
  }

  // Holds the shared factory instance, created on first access.
  public static final class SupportHelperHolder {
    /**
     * JVM class initialization runs only once, so concurrent first calls still see a single
     * instance.
     */
    public static final SupportHelperFactory INSTANCE = new SupportHelperFactory();
  }
}
