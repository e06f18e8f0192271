/*
 * Builds StockPwViewModel objects for Dagger from three providers. The constructor and create()
 * only store the providers. get() draws one value from each provider and passes them to
 * newInstance, which calls the view model constructor, so no dependency is requested until get()
 * runs. newInstance also serves callers that already hold the three dependencies.
 */
package com.naver.android.techfinlib.register.stock;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StockPwViewModelFactory implements Factory<StockPwViewModel> {
  /**
   * Supplies the JobDispatchers that the view model receives first, under the field name
   * scrapSessionProvider. In the same way, stockRepositoryProvider yields a CorpInfoRepository.
   */
  public final dagger.internal.Provider<JobDispatchers> scrapSessionProvider;

  public final dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider;

  public final dagger.internal.Provider<CorpInfoRepository> stockRepositoryProvider;

  public StockPwViewModelFactory(dagger.internal.Provider<JobDispatchers> scrapSessionProvider,
      dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider,
      dagger.internal.Provider<CorpInfoRepository> stockRepositoryProvider) {
    this.scrapSessionProvider = scrapSessionProvider;
    this.finScrapRepositoryProvider = finScrapRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
  }

  @Override
  public StockPwViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Each
    // call to get() asks all three providers again and yields a new view model.
    return newInstance(scrapSessionProvider.get(), finScrapRepositoryProvider.get(), stockRepositoryProvider.get());
  }

  public static StockPwViewModelFactory create(
      dagger.internal.Provider<JobDispatchers> scrapSessionProvider,
      dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider,
      dagger.internal.Provider<CorpInfoRepository> stockRepositoryProvider) {
    return new StockPwViewModelFactory(scrapSessionProvider, finScrapRepositoryProvider, stockRepositoryProvider);
  }

  public static StockPwViewModel newInstance(JobDispatchers scrapSession,
      FinScrapRepository finScrapRepository, CorpInfoRepository stockRepository) {
    return new StockPwViewModel(scrapSession, finScrapRepository, stockRepository);
  }
}
