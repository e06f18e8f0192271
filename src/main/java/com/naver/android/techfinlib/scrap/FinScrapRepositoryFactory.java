/*
 * Produces FinScrapRepository objects from a coroutine context, a UserIdPublisher, a
 * FinScrapDataSource and a JobTracker, each fetched through a provider when get() runs. The
 * Singleton scope recorded in the annotation is not applied here: get() calls newInstance, and so
 * the repository constructor, every time. Keeping a single repository therefore depends on
 * whatever wraps this factory caching its result.
 */
package com.naver.android.techfinlib.scrap;

import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FinScrapRepositoryFactory implements Factory<FinScrapRepository> {
  public final dagger.internal.Provider<CoroutineContext> coroutineContextProvider;

  /**
   * The field named localScrapSourceProvider yields a UserIdPublisher.
   */
  public final dagger.internal.Provider<UserIdPublisher> localScrapSourceProvider;

  /**
   * FinScrapDataSourceFactory records no scope, so a data source provider backed by it would hand
   * a new data source to each repository built here.
   */
  public final dagger.internal.Provider<FinScrapDataSource> dataSourceProvider;

  public final dagger.internal.Provider<JobTracker> jobTrackerProvider;

  public FinScrapRepositoryFactory(dagger.internal.Provider<CoroutineContext> coroutineContextProvider,
      dagger.internal.Provider<UserIdPublisher> localScrapSourceProvider,
      dagger.internal.Provider<FinScrapDataSource> dataSourceProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.localScrapSourceProvider = localScrapSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  @Override
  public FinScrapRepository get() {
    // Providers are queried in argument order. A failure in one leaves the later providers
    // unqueried and no repository built.
    return newInstance(coroutineContextProvider.get(), localScrapSourceProvider.get(), dataSourceProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapRepositoryFactory create(
      dagger.internal.Provider<CoroutineContext> coroutineContextProvider,
      dagger.internal.Provider<UserIdPublisher> localScrapSourceProvider,
      dagger.internal.Provider<FinScrapDataSource> dataSourceProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    return new FinScrapRepositoryFactory(coroutineContextProvider, localScrapSourceProvider, dataSourceProvider, jobTrackerProvider);
  }

  public static FinScrapRepository newInstance(CoroutineContext coroutineContext,
      UserIdPublisher localScrapSource, FinScrapDataSource dataSource, JobTracker jobTracker) {
    return new FinScrapRepository(coroutineContext, localScrapSource, dataSource, jobTracker);
  }
}
