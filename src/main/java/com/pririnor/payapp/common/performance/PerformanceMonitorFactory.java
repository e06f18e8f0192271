/*
 * Produces DefaultPerformanceMeter objects through a no-argument constructor. No scope is
 * recorded, and every get() or newInstance() call returns a new meter.
 */
package com.pririnor.payapp.common.performance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformanceMonitorFactory implements Factory<DefaultPerformanceMeter> {
  @Override
  public DefaultPerformanceMeter get() {
    return newInstance();
  }

  public static PerformanceMonitorFactory create() {
    return PerformanceMonitorFactoryHolder.INSTANCE;
  }

  public static DefaultPerformanceMeter newInstance() {
    return new DefaultPerformanceMeter();
  }

  /**
   * The INSTANCE field is created when the holder class is first initialized. From then on,
   * create() returns that one shared factory, which has no fields.
   */
  public static final class PerformanceMonitorFactoryHolder {
    public static final PerformanceMonitorFactory INSTANCE = new PerformanceMonitorFactory();
  }
}
