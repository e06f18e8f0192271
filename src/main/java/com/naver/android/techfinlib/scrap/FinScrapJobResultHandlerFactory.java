/*
 * Creates FinScrapJobResultHandler objects from a LoginRepository, a StockPwRepository, an
 * ErrorCodeRepository and a JobDispatchers, each reached through its own provider. get() pulls one
 * value from each provider in that order and passes them to newInstance, which forwards them
 * unchanged to the handler constructor. Nothing is cached here, so every get() yields a new
 * handler.
 */
package com.naver.android.techfinlib.scrap;

import com.naver.android.techfinlib.repository.ErrorCodeRepository;
import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.repository.StockPwRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinScrapJobResultHandlerFactory implements Factory<FinScrapJobResultHandler> {
  /**
   * Several provider fields carry names that differ from their types: stockLocalSourceProvider
   * yields a LoginRepository, stockApiClientProvider yields an ErrorCodeRepository and
   * scrapSessionProvider yields a JobDispatchers.
   */
  public final dagger.internal.Provider<LoginRepository> stockLocalSourceProvider;

  public final dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider;

  public final dagger.internal.Provider<ErrorCodeRepository> stockApiClientProvider;

  public final dagger.internal.Provider<JobDispatchers> scrapSessionProvider;

  public FinScrapJobResultHandlerFactory(dagger.internal.Provider<LoginRepository> stockLocalSourceProvider,
      dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider,
      dagger.internal.Provider<ErrorCodeRepository> stockApiClientProvider,
      dagger.internal.Provider<JobDispatchers> scrapSessionProvider) {
    this.stockLocalSourceProvider = stockLocalSourceProvider;
    this.stockPwRepositoryProvider = stockPwRepositoryProvider;
    this.stockApiClientProvider = stockApiClientProvider;
    this.scrapSessionProvider = scrapSessionProvider;
  }

  @Override
  public FinScrapJobResultHandler get() {
    // A provider that throws stops construction before the handler exists, and the providers after
    // it are not queried.
    return newInstance(stockLocalSourceProvider.get(), stockPwRepositoryProvider.get(), stockApiClientProvider.get(), scrapSessionProvider.get());
  }

  public static FinScrapJobResultHandlerFactory create(
      dagger.internal.Provider<LoginRepository> stockLocalSourceProvider,
      dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider,
      dagger.internal.Provider<ErrorCodeRepository> stockApiClientProvider,
      dagger.internal.Provider<JobDispatchers> scrapSessionProvider) {
    return new FinScrapJobResultHandlerFactory(stockLocalSourceProvider, stockPwRepositoryProvider, stockApiClientProvider, scrapSessionProvider);
  }

  /**
   * Parameter order must match the handler constructor: login repository, password repository,
   * error-code repository, then dispatchers.
   */
  public static FinScrapJobResultHandler newInstance(LoginRepository stockLocalSource,
      StockPwRepository stockPwRepository, ErrorCodeRepository stockApiClient,
      JobDispatchers scrapSession) {
    return new FinScrapJobResultHandler(stockLocalSource, stockPwRepository, stockApiClient, scrapSession);
  }
}
