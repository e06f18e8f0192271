package com.naver.android.techfinlib.scrap;

import com.naver.android.techfinlib.scrap.dispatcher.FinScrapJobDispatcher;
import com.naver.android.techfinlib.scrap.dispatcher.FinSessionJobDispatcher;
import com.naver.android.techfinlib.scrap.session.FinSessionScheduler;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

/**
 * Builds a FinScrapDataSource. It is unscoped, so each get() creates a new data source with
 * dependencies freshly fetched from each provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinScrapDataSourceFactory implements Factory<FinScrapDataSource> {
  public final inject.Provider2<ScrapConfig> apiClientProvider;

  public final inject.Provider2<CoroutineContext> coroutineContextProvider;

  public final inject.Provider2<FinSessionScheduler> sessionSchedulerProvider;

  public final inject.Provider2<FinSessionJobDispatcher> sessionJobDispatcherProvider;

  public final inject.Provider2<FinScrapJobDispatcher> scrapJobDispatcherProvider;

  public final inject.Provider2<JobTracker> jobTrackerProvider;

  /**
   * Only stores the providers. Nothing is fetched until get().
   */
  public FinScrapDataSourceFactory(inject.Provider2<ScrapConfig> apiClientProvider,
      inject.Provider2<CoroutineContext> coroutineContextProvider,
      inject.Provider2<FinSessionScheduler> sessionSchedulerProvider,
      inject.Provider2<FinSessionJobDispatcher> sessionJobDispatcherProvider,
      inject.Provider2<FinScrapJobDispatcher> scrapJobDispatcherProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.sessionSchedulerProvider = sessionSchedulerProvider;
    this.sessionJobDispatcherProvider = sessionJobDispatcherProvider;
    this.scrapJobDispatcherProvider = scrapJobDispatcherProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  /**
   * Each provider is called once, left to right, on every call. The coroutine context and
   * dispatchers are whatever each provider returns at that moment.
   */
  @Override
  public FinScrapDataSource get() {
    return newInstance(apiClientProvider.get(), coroutineContextProvider.get(), sessionSchedulerProvider.get(), sessionJobDispatcherProvider.get(), scrapJobDispatcherProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapDataSourceFactory create(inject.Provider2<ScrapConfig> apiClientProvider,
      inject.Provider2<CoroutineContext> coroutineContextProvider,
      inject.Provider2<FinSessionScheduler> sessionSchedulerProvider,
      inject.Provider2<FinSessionJobDispatcher> sessionJobDispatcherProvider,
      inject.Provider2<FinScrapJobDispatcher> scrapJobDispatcherProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    return new FinScrapDataSourceFactory(apiClientProvider, coroutineContextProvider, sessionSchedulerProvider, sessionJobDispatcherProvider, scrapJobDispatcherProvider, jobTrackerProvider);
  }

  /**
   * Arguments are passed by position into the FinScrapDataSource constructor and must stay in its
   * parameter order.
   */
  public static FinScrapDataSource newInstance(ScrapConfig apiClient,
      CoroutineContext coroutineContext, FinSessionScheduler sessionScheduler,
      FinSessionJobDispatcher sessionJobDispatcher, FinScrapJobDispatcher scrapJobDispatcher,
      JobTracker jobTracker) {
    return new FinScrapDataSource(apiClient, coroutineContext, sessionScheduler, sessionJobDispatcher, scrapJobDispatcher, jobTracker);
  }
}
