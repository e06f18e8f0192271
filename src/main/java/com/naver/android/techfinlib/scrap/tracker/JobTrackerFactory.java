/*
 * Supplies JobTracker objects to Dagger from three Providers: a coroutine context, a JobReport and
 * a ReportHandler. get reads one value from each in that order, and newInstance passes them to the
 * JobTracker constructor.
 */
package com.naver.android.techfinlib.scrap.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * The Singleton scope is recorded here only as metadata. get keeps no instance, so every direct
 * call builds a new JobTracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JobTrackerFactory implements Factory<JobTracker> {
  public final Provider<CoroutineContext> contextProvider;

  public final Provider<JobReport> helperProvider;

  public final Provider<ReportHandler> storeProvider;

  public JobTrackerFactory(Provider<CoroutineContext> contextProvider,
      Provider<JobReport> helperProvider, Provider<ReportHandler> storeProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public JobTracker get() {
    // Each call queries all three providers afresh, starting with the context.
    return newInstance(contextProvider.get(), helperProvider.get(), storeProvider.get());
  }

  public static JobTrackerFactory create(Provider<CoroutineContext> contextProvider,
      Provider<JobReport> helperProvider, Provider<ReportHandler> storeProvider) {
    return new JobTrackerFactory(contextProvider, helperProvider, storeProvider);
  }

  public static JobTracker newInstance(CoroutineContext context, JobReport helper,
      ReportHandler store) {
    return new JobTracker(context, helper, store);
  }
}
