/*
 * Builds a GetMpmCrawlableResultUseCase from a DispatcherProvider and a CrawlRepository. get()
 * takes one value from each stored provider and passes them to newInstance, which only calls the
 * use case's constructor. create is the static way to wrap the two providers in a new factory.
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
public final class GetMpmCrawlableResultUseCaseFactory implements Factory<GetMpmCrawlableResultUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CrawlRepository> crawlRepositoryProvider;

  public GetMpmCrawlableResultUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CrawlRepository> crawlRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.crawlRepositoryProvider = crawlRepositoryProvider;
  }

  @Override
  public GetMpmCrawlableResultUseCase get() {
    // Both providers are asked on every call and a new use case is built each time, so whether two
    // use cases share a dispatcher or repository depends on the bindings behind the providers.
    return newInstance(dispatcherProvider.get(), crawlRepositoryProvider.get());
  }

  public static GetMpmCrawlableResultUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CrawlRepository> crawlRepositoryProvider) {
    return new GetMpmCrawlableResultUseCaseFactory(dispatcherProvider, crawlRepositoryProvider);
  }

  public static GetMpmCrawlableResultUseCase newInstance(DispatcherProvider dispatcherProvider,
      CrawlRepository crawlRepository) {
    return new GetMpmCrawlableResultUseCase(dispatcherProvider, crawlRepository);
  }
}
