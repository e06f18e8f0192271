/*
 * Supplies ScrapViewModel objects to Dagger from six stored Providers. get pulls one value from
 * each provider and passes them to newInstance, which forwards them unchanged to the
 * ScrapViewModel constructor. create builds the factory from the same providers. No instance is
 * kept, so each get call creates a new view model.
 */
package com.naver.android.techfinlib.scrap.ui;

import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.repository.RawResponseParser;
import com.naver.android.techfinlib.repository.StockPwRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;
import com.naver.android.techfinlib.web.WebViewModelParamValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScrapViewModelFactory implements Factory<ScrapViewModel> {
  /**
   * Provides the JobDispatchers that the view model receives as its first constructor argument,
   * named wallet there.
   */
  public final Provider<JobDispatchers> walletProvider;

  public final Provider<FinScrapRepository> scrapRepositoryProvider;

  public final Provider<LoginRepository> accountRepositoryProvider;

  /**
   * Provides a RawResponseParser, which is passed as the constructor's settingsRepository
   * argument.
   */
  public final Provider<RawResponseParser> settingsRepositoryProvider;

  public final Provider<StockPwRepository> stockPwRepositoryProvider;

  public final Provider<WebViewModelParamValidator> webBridgeProvider;

  public ScrapViewModelFactory(Provider<JobDispatchers> walletProvider,
      Provider<FinScrapRepository> scrapRepositoryProvider,
      Provider<LoginRepository> accountRepositoryProvider,
      Provider<RawResponseParser> settingsRepositoryProvider,
      Provider<StockPwRepository> stockPwRepositoryProvider,
      Provider<WebViewModelParamValidator> webBridgeProvider) {
    this.walletProvider = walletProvider;
    this.scrapRepositoryProvider = scrapRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stockPwRepositoryProvider = stockPwRepositoryProvider;
    this.webBridgeProvider = webBridgeProvider;
  }

  @Override
  public ScrapViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // from walletProvider to webBridgeProvider. If one throws, the later ones are not queried and
    // no view model is built.
    return newInstance(walletProvider.get(), scrapRepositoryProvider.get(), accountRepositoryProvider.get(), settingsRepositoryProvider.get(), stockPwRepositoryProvider.get(), webBridgeProvider.get());
  }

  public static ScrapViewModelFactory create(Provider<JobDispatchers> walletProvider,
      Provider<FinScrapRepository> scrapRepositoryProvider,
      Provider<LoginRepository> accountRepositoryProvider,
      Provider<RawResponseParser> settingsRepositoryProvider,
      Provider<StockPwRepository> stockPwRepositoryProvider,
      Provider<WebViewModelParamValidator> webBridgeProvider) {
    return new ScrapViewModelFactory(walletProvider, scrapRepositoryProvider, accountRepositoryProvider, settingsRepositoryProvider, stockPwRepositoryProvider, webBridgeProvider);
  }

  /**
   * Lets a ScrapViewModel be built from ready values without the providers; the arguments keep the
   * constructor's order.
   */
  public static ScrapViewModel newInstance(JobDispatchers wallet, FinScrapRepository scrapRepository,
      LoginRepository accountRepository, RawResponseParser settingsRepository,
      StockPwRepository stockPwRepository, WebViewModelParamValidator webBridge) {
    return new ScrapViewModel(wallet, scrapRepository, accountRepository, settingsRepository, stockPwRepository, webBridge);
  }
}
