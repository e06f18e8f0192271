/*
 * Builds a PerformanceTraceManager around whatever PerformanceMeter its provider returns. get()
 * resolves the meter at call time and passes it to newInstance.
 */
package com.pririnor.payapp.common.performance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Although Singleton scope is recorded, get() itself always constructs a new manager. Any reuse of
 * one manager comes from how the component holds this factory, not from this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PerformanceReporterFactory implements Factory<PerformanceTraceManager> {
  public final Provider<PerformanceMeter> performanceMeterProvider;

  public PerformanceReporterFactory(Provider<PerformanceMeter> performanceMeterProvider) {
    this.performanceMeterProvider = performanceMeterProvider;
  }

  @Override
  public PerformanceTraceManager get() {
    return newInstance(performanceMeterProvider.get());
  }

  public static PerformanceReporterFactory create(
      Provider<PerformanceMeter> performanceMeterProvider) {
    return new PerformanceReporterFactory(performanceMeterProvider);
  }

  public static PerformanceTraceManager newInstance(PerformanceMeter performanceMeter) {
    return new PerformanceTraceManager(performanceMeter);
  }
}
