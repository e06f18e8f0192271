/*
 * Assembles a FinScrapDataSource from six collaborators: a ScrapConfig, a coroutine context, a
 * session scheduler, a session job dispatcher, a scrap job dispatcher and a job tracker. The
 * factory stores one provider for each. get() draws a value from every provider and hands the six
 * to newInstance, which calls the data source constructor in the same argument order. No scope is
 * recorded, so each get() returns a new data source; whether the six dependencies are shared
 * depends on how their own providers are bound. create() and the public constructor are
 * interchangeable ways to build the factory.
 */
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinScrapDataSourceFactory implements Factory<FinScrapDataSource> {
  /**
   * The field named apiClientProvider supplies a ScrapConfig, which becomes the data source's
   * first constructor argument.
   */
  public final dagger.internal.Provider<ScrapConfig> apiClientProvider;

  public final dagger.internal.Provider<CoroutineContext> coroutineContextProvider;

  public final dagger.internal.Provider<FinSessionScheduler> sessionSchedulerProvider;

  public final dagger.internal.Provider<FinSessionJobDispatcher> sessionJobDispatcherProvider;

  public final dagger.internal.Provider<FinScrapJobDispatcher> scrapJobDispatcherProvider;

  public final dagger.internal.Provider<JobTracker> jobTrackerProvider;

  public FinScrapDataSourceFactory(dagger.internal.Provider<ScrapConfig> apiClientProvider,
      dagger.internal.Provider<CoroutineContext> coroutineContextProvider,
      dagger.internal.Provider<FinSessionScheduler> sessionSchedulerProvider,
      dagger.internal.Provider<FinSessionJobDispatcher> sessionJobDispatcherProvider,
      dagger.internal.Provider<FinScrapJobDispatcher> scrapJobDispatcherProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.sessionSchedulerProvider = sessionSchedulerProvider;
    this.sessionJobDispatcherProvider = sessionJobDispatcherProvider;
    this.scrapJobDispatcherProvider = scrapJobDispatcherProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  @Override
  public FinScrapDataSource get() {
    // Arguments are evaluated left to right, so the providers are asked in the order listed. If
    // one of them throws, the later ones are never queried and no data source is made.
    return newInstance(apiClientProvider.get(), coroutineContextProvider.get(), sessionSchedulerProvider.get(), sessionJobDispatcherProvider.get(), scrapJobDispatcherProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapDataSourceFactory create(dagger.internal.Provider<ScrapConfig> apiClientProvider,
      dagger.internal.Provider<CoroutineContext> coroutineContextProvider,
      dagger.internal.Provider<FinSessionScheduler> sessionSchedulerProvider,
      dagger.internal.Provider<FinSessionJobDispatcher> sessionJobDispatcherProvider,
      dagger.internal.Provider<FinScrapJobDispatcher> scrapJobDispatcherProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    return new FinScrapDataSourceFactory(apiClientProvider, coroutineContextProvider, sessionSchedulerProvider, sessionJobDispatcherProvider, scrapJobDispatcherProvider, jobTrackerProvider);
  }

  /**
   * Builds the data source directly from ready dependencies, bypassing the providers. The
   * parameter order must match the data source constructor.
   */
  public static FinScrapDataSource newInstance(ScrapConfig apiClient,
      CoroutineContext coroutineContext, FinSessionScheduler sessionScheduler,
      FinSessionJobDispatcher sessionJobDispatcher, FinScrapJobDispatcher scrapJobDispatcher,
      JobTracker jobTracker) {
    return new FinScrapDataSource(apiClient, coroutineContext, sessionScheduler, sessionJobDispatcher, scrapJobDispatcher, jobTracker);
  }
}
