/*
 * Supplies new JobReport objects through a factory that needs no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.naver.android.techfinlib.scrap.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobTrackerHelperFactory implements Factory<JobReport> {
  @Override
  public JobReport get() {
    return newInstance();
  }

  public static JobTrackerHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static JobReport newInstance() {
    return new JobReport();
  }

  /**
   * Holds the single factory instance. The JVM initializes a nested holder class on first access,
   * so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final JobTrackerHelperFactory INSTANCE = new JobTrackerHelperFactory();

    public static JobTrackerHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
