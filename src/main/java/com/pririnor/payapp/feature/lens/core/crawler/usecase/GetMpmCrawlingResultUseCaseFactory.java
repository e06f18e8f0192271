/*
 * Wraps a DispatcherProvider provider and a CrawlRepository provider, and turns them into
 * GetMpmCrawlingResultUseCase instances. It follows the same create, get and newInstance path as
 * the crawlable-result factory in the same package, but it builds the crawling-result use case.
 */
package com.pririnor.payapp.feature.lens.core.crawler.usecase;

import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMpmCrawlingResultUseCaseFactory implements Factory<GetMpmCrawlingResultUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CrawlRepository> crawlRepositoryProvider;

  public GetMpmCrawlingResultUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CrawlRepository> crawlRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.crawlRepositoryProvider = crawlRepositoryProvider;
  }

  @Override
  public GetMpmCrawlingResultUseCase get() {
    // The dispatcher is fetched before the repository, matching the constructor's parameter order;
    // each call returns a fresh use case.
    return newInstance(dispatcherProvider.get(), crawlRepositoryProvider.get());
  }

  public static GetMpmCrawlingResultUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CrawlRepository> crawlRepositoryProvider) {
    return new GetMpmCrawlingResultUseCaseFactory(dispatcherProvider, crawlRepositoryProvider);
  }

  /**
   * Builds the use case from ready values with no providers involved; the argument order must
   * follow the use case constructor.
   */
  public static GetMpmCrawlingResultUseCase newInstance(DispatcherProvider dispatcherProvider,
      CrawlRepository crawlRepository) {
    return new GetMpmCrawlingResultUseCase(dispatcherProvider, crawlRepository);
  }
}
