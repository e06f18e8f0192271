/*
 * Builds FinScrapJobDispatcher objects for Dagger from six Providers held in final fields. create
 * wraps the providers in a factory. get pulls one value from each provider and hands them to
 * newInstance, which calls the dispatcher constructor directly, so it also works without any
 * providers. Nothing is cached here, so every get call yields a new dispatcher.
 */
package com.naver.android.techfinlib.scrap.dispatcher;

import app.scraper.ScraperFactory;

import com.naver.android.techfinlib.scrap.FinJobConfigurator;
import com.naver.android.techfinlib.scrap.FinScrapJobResultHandler;
import com.naver.android.techfinlib.scrap.JobDispatchers;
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
public final class FinScrapJobDispatcherFactory implements Factory<FinScrapJobDispatcher> {
  public final Provider<ScraperFactory> scraperFactoryProvider;

  public final Provider<FinScrapJobResultHandler> resultHandlerProvider;

  public final Provider<JobDispatchers> jobDispatchersProvider;

  public final Provider<JobTracker> jobTrackerProvider;

  public final Provider<ScrapConfig> scrapConfigProvider;

  public final Provider<FinJobConfigurator> jobConfiguratorProvider;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public FinScrapJobDispatcherFactory(Provider<ScraperFactory> scraperFactoryProvider,
      Provider<FinScrapJobResultHandler> resultHandlerProvider,
      Provider<JobDispatchers> jobDispatchersProvider, Provider<JobTracker> jobTrackerProvider,
      Provider<ScrapConfig> scrapConfigProvider, Provider<FinJobConfigurator> jobConfiguratorProvider) {
    this.scraperFactoryProvider = scraperFactoryProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.jobDispatchersProvider = jobDispatchersProvider;
    this.jobTrackerProvider = jobTrackerProvider;
    this.scrapConfigProvider = scrapConfigProvider;
    this.jobConfiguratorProvider = jobConfiguratorProvider;
  }

  @Override
  public FinScrapJobDispatcher get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // starting with scraperFactoryProvider. If any provider throws, the exception reaches the
    // caller, the later providers are not queried and no dispatcher is built.
    return newInstance(scraperFactoryProvider.get(), resultHandlerProvider.get(), jobDispatchersProvider.get(), jobTrackerProvider.get(), scrapConfigProvider.get(), jobConfiguratorProvider.get());
  }

  public static FinScrapJobDispatcherFactory create(
      Provider<ScraperFactory> scraperFactoryProvider,
      Provider<FinScrapJobResultHandler> resultHandlerProvider,
      Provider<JobDispatchers> jobDispatchersProvider, Provider<JobTracker> jobTrackerProvider,
      Provider<ScrapConfig> scrapConfigProvider,
      Provider<FinJobConfigurator> jobConfiguratorProvider) {
    return new FinScrapJobDispatcherFactory(scraperFactoryProvider, resultHandlerProvider, jobDispatchersProvider, jobTrackerProvider, scrapConfigProvider, jobConfiguratorProvider);
  }

  /**
   * Takes dependencies that are already built and passes them in the same order to the
   * constructor, so a dispatcher can be built from plain values without providers.
   */
  public static FinScrapJobDispatcher newInstance(ScraperFactory scraperFactory,
      FinScrapJobResultHandler resultHandler, JobDispatchers jobDispatchers, JobTracker jobTracker,
      ScrapConfig scrapConfig, FinJobConfigurator jobConfigurator) {
    return new FinScrapJobDispatcher(scraperFactory, resultHandler, jobDispatchers, jobTracker, scrapConfig, jobConfigurator);
  }
}
