package com.naver.android.techfinlib.scrap;

import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

/**
 * Marked Singleton, yet get() still constructs a new FinScrapRepository and fetches a new
 * FinScrapDataSource on every call. Getting a single instance depends on the caller keeping one
 * result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FinScrapRepositoryFactory implements Factory<FinScrapRepository> {
  public final inject.Provider2<CoroutineContext> coroutineContextProvider;

  public final inject.Provider2<UserIdPublisher> localScrapSourceProvider;

  public final inject.Provider2<FinScrapDataSource> dataSourceProvider;

  public final inject.Provider2<JobTracker> jobTrackerProvider;

  public FinScrapRepositoryFactory(inject.Provider2<CoroutineContext> coroutineContextProvider,
      inject.Provider2<UserIdPublisher> localScrapSourceProvider,
      inject.Provider2<FinScrapDataSource> dataSourceProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.localScrapSourceProvider = localScrapSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  /**
   * Providers are called once each per call, from left to right.
   */
  @Override
  public FinScrapRepository get() {
    return newInstance(coroutineContextProvider.get(), localScrapSourceProvider.get(), dataSourceProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapRepositoryFactory create(
      inject.Provider2<CoroutineContext> coroutineContextProvider,
      inject.Provider2<UserIdPublisher> localScrapSourceProvider,
      inject.Provider2<FinScrapDataSource> dataSourceProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    return new FinScrapRepositoryFactory(coroutineContextProvider, localScrapSourceProvider, dataSourceProvider, jobTrackerProvider);
  }

  /**
   * Values are passed by position, so keep this order in step with the FinScrapRepository
   * constructor.
   */
  public static FinScrapRepository newInstance(CoroutineContext coroutineContext,
      UserIdPublisher localScrapSource, FinScrapDataSource dataSource, JobTracker jobTracker) {
    return new FinScrapRepository(coroutineContext, localScrapSource, dataSource, jobTracker);
  }
}
