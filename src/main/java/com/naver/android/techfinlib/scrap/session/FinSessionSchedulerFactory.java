package com.naver.android.techfinlib.scrap.session;

import com.naver.android.techfinlib.scrap.ScrapConfig;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provider.Provider2;

/**
 * No scope is recorded, so each get() creates a new FinSessionScheduler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinSessionSchedulerFactory implements Factory<FinSessionScheduler> {
  public final Provider2<ScrapConfig> scrapConfigProvider;

  public final Provider2<JobTracker> trackerProvider;

  public FinSessionSchedulerFactory(Provider2<ScrapConfig> scrapConfigProvider,
      Provider2<JobTracker> trackerProvider) {
    this.scrapConfigProvider = scrapConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FinSessionScheduler get() {
    // Both providers are resolved anew per call. The scheduler shares a JobTracker with others
    // only if trackerProvider hands out a shared one.
    return newInstance(scrapConfigProvider.get(), trackerProvider.get());
  }

  public static FinSessionSchedulerFactory create(Provider2<ScrapConfig> scrapConfigProvider,
      Provider2<JobTracker> trackerProvider) {
    return new FinSessionSchedulerFactory(scrapConfigProvider, trackerProvider);
  }

  public static FinSessionScheduler newInstance(ScrapConfig scrapConfig, JobTracker tracker) {
    return new FinSessionScheduler(scrapConfig, tracker);
  }
}
