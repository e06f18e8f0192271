/*
 * Dagger factory that builds a new CrawlRepositoryImpl on each get(), handing it the remote crawl
 * data source taken from its provider; newInstance does the same construction from a source the
 * caller already holds.
 */
package com.pririnor.payapp.feature.lens.core.crawler;

import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The listed Remote qualifier marks the dependency this factory asks for, so the graph must bind
 * CrawlRemoteSource under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrawlRepositoryImplFactory implements Factory<CrawlRepositoryImpl> {
  public final Provider<CrawlRemoteSource> crawlRemoteDataSourceProvider;

  public CrawlRepositoryImplFactory(Provider<CrawlRemoteSource> crawlRemoteDataSourceProvider) {
    this.crawlRemoteDataSourceProvider = crawlRemoteDataSourceProvider;
  }

  @Override
  public CrawlRepositoryImpl get() {
    return newInstance(crawlRemoteDataSourceProvider.get());
  }

  public static CrawlRepositoryImplFactory create(
      Provider<CrawlRemoteSource> crawlRemoteDataSourceProvider) {
    return new CrawlRepositoryImplFactory(crawlRemoteDataSourceProvider);
  }

  public static CrawlRepositoryImpl newInstance(CrawlRemoteSource crawlRemoteDataSource) {
    return new CrawlRepositoryImpl(crawlRemoteDataSource);
  }
}
