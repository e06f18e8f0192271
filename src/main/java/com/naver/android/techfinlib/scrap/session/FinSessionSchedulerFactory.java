/*
 * Supplies FinSessionScheduler objects to Dagger. get reads a ScrapConfig and a JobTracker from
 * the stored Providers and passes them through newInstance to the constructor. create and the
 * public constructor build the same factory, and nothing is cached, so each get returns a fresh
 * scheduler.
 */
package com.naver.android.techfinlib.scrap.session;

import com.naver.android.techfinlib.scrap.ScrapConfig;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinSessionSchedulerFactory implements Factory<FinSessionScheduler> {
  public final Provider<ScrapConfig> scrapConfigProvider;

  public final Provider<JobTracker> trackerProvider;

  public FinSessionSchedulerFactory(Provider<ScrapConfig> scrapConfigProvider,
      Provider<JobTracker> trackerProvider) {
    this.scrapConfigProvider = scrapConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FinSessionScheduler get() {
    return newInstance(scrapConfigProvider.get(), trackerProvider.get());
  }

  public static FinSessionSchedulerFactory create(Provider<ScrapConfig> scrapConfigProvider,
      Provider<JobTracker> trackerProvider) {
    return new FinSessionSchedulerFactory(scrapConfigProvider, trackerProvider);
  }

  /**
   * Builds a scheduler from plain values, config first and tracker second, without going through
   * any provider.
   */
  public static FinSessionScheduler newInstance(ScrapConfig scrapConfig, JobTracker tracker) {
    return new FinSessionScheduler(scrapConfig, tracker);
  }
}
