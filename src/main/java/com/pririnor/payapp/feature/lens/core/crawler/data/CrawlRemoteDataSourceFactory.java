/*
 * Dagger factory for CrawlRemoteDataSource: each get() pulls a CrawlApi from its provider and
 * constructs a new data source around it.
 */
package com.pririnor.payapp.feature.lens.core.crawler.data;

import app.crawler.di.CrawlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrawlRemoteDataSourceFactory implements Factory<CrawlRemoteDataSource> {
  public final Provider<CrawlApi> crawlApiProvider;

  public CrawlRemoteDataSourceFactory(Provider<CrawlApi> crawlApiProvider) {
    this.crawlApiProvider = crawlApiProvider;
  }

  @Override
  public CrawlRemoteDataSource get() {
    return newInstance(crawlApiProvider.get());
  }

  public static CrawlRemoteDataSourceFactory create(Provider<CrawlApi> crawlApiProvider) {
    return new CrawlRemoteDataSourceFactory(crawlApiProvider);
  }

  // Builds the same object as get(), but from a CrawlApi the caller already holds, without going
  // through the provider.
  public static CrawlRemoteDataSource newInstance(CrawlApi crawlApi) {
    return new CrawlRemoteDataSource(crawlApi);
  }
}
