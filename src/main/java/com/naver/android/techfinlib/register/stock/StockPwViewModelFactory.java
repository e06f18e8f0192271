package com.naver.android.techfinlib.register.stock;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a StockPwViewModel from three providers. No scope is declared, so every get() yields a
 * fresh view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StockPwViewModelFactory implements Factory<StockPwViewModel> {
  public final inject.Provider2<JobDispatchers> scrapSessionProvider;

  public final inject.Provider2<FinScrapRepository> finScrapRepositoryProvider;

  public final inject.Provider2<CorpInfoRepository> stockRepositoryProvider;

  public StockPwViewModelFactory(inject.Provider2<JobDispatchers> scrapSessionProvider,
      inject.Provider2<FinScrapRepository> finScrapRepositoryProvider,
      inject.Provider2<CorpInfoRepository> stockRepositoryProvider) {
    this.scrapSessionProvider = scrapSessionProvider;
    this.finScrapRepositoryProvider = finScrapRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
  }

  /**
   * Providers are asked once each, left to right, on every call. Their results are passed straight
   * through without null checks.
   */
  @Override
  public StockPwViewModel get() {
    return newInstance(scrapSessionProvider.get(), finScrapRepositoryProvider.get(), stockRepositoryProvider.get());
  }

  public static StockPwViewModelFactory create(
      inject.Provider2<JobDispatchers> scrapSessionProvider,
      inject.Provider2<FinScrapRepository> finScrapRepositoryProvider,
      inject.Provider2<CorpInfoRepository> stockRepositoryProvider) {
    return new StockPwViewModelFactory(scrapSessionProvider, finScrapRepositoryProvider, stockRepositoryProvider);
  }

  /**
   * Arguments go to the constructor by position, so this order must match StockPwViewModel's
   * parameter order.
   */
  public static StockPwViewModel newInstance(JobDispatchers scrapSession,
      FinScrapRepository finScrapRepository, CorpInfoRepository stockRepository) {
    return new StockPwViewModel(scrapSession, finScrapRepository, stockRepository);
  }
}
