package com.naver.android.techfinlib.scrap;

import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.repository.StockPwRepository;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import app.bridge.LoginManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import keystore.KeyStoreCipher;

/**
 * Builds a FinJobConfigurator from seven providers. No scope is declared, so each get() creates a
 * new configurator and asks every provider again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinScrapJobWorkerFactory implements Factory<FinJobConfigurator> {
  public final inject.Provider2<JobDispatchers> scrapSessionProvider;

  public final inject.Provider2<LoginManager> authenticatorProvider;

  public final inject.Provider2<LoginRepository> stockLocalSourceProvider;

  public final inject.Provider2<StockPwRepository> stockPwRepositoryProvider;

  public final inject.Provider2<KeyStoreCipher> clientProvider;

  public final inject.Provider2<ScrapConfig> apiClientProvider;

  public final inject.Provider2<JobTracker> jobTrackerProvider;

  /**
   * The providers are only stored, not called, so nothing is resolved until get().
   */
  public FinScrapJobWorkerFactory(inject.Provider2<JobDispatchers> scrapSessionProvider,
      inject.Provider2<LoginManager> authenticatorProvider,
      inject.Provider2<LoginRepository> stockLocalSourceProvider,
      inject.Provider2<StockPwRepository> stockPwRepositoryProvider,
      inject.Provider2<KeyStoreCipher> clientProvider, inject.Provider2<ScrapConfig> apiClientProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    this.scrapSessionProvider = scrapSessionProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.stockLocalSourceProvider = stockLocalSourceProvider;
    this.stockPwRepositoryProvider = stockPwRepositoryProvider;
    this.clientProvider = clientProvider;
    this.apiClientProvider = apiClientProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  /**
   * Provider calls run left to right. Any provider that creates or initializes something therefore
   * does so in this order on each call.
   */
  @Override
  public FinJobConfigurator get() {
    return newInstance(scrapSessionProvider.get(), authenticatorProvider.get(), stockLocalSourceProvider.get(), stockPwRepositoryProvider.get(), clientProvider.get(), apiClientProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapJobWorkerFactory create(
      inject.Provider2<JobDispatchers> scrapSessionProvider,
      inject.Provider2<LoginManager> authenticatorProvider,
      inject.Provider2<LoginRepository> stockLocalSourceProvider,
      inject.Provider2<StockPwRepository> stockPwRepositoryProvider,
      inject.Provider2<KeyStoreCipher> clientProvider, inject.Provider2<ScrapConfig> apiClientProvider,
      inject.Provider2<JobTracker> jobTrackerProvider) {
    return new FinScrapJobWorkerFactory(scrapSessionProvider, authenticatorProvider, stockLocalSourceProvider, stockPwRepositoryProvider, clientProvider, apiClientProvider, jobTrackerProvider);
  }

  /**
   * Values are handed over by position, so this parameter order must mirror the FinJobConfigurator
   * constructor.
   */
  public static FinJobConfigurator newInstance(JobDispatchers scrapSession,
      LoginManager authenticator, LoginRepository stockLocalSource,
      StockPwRepository stockPwRepository, KeyStoreCipher client, ScrapConfig apiClient,
      JobTracker jobTracker) {
    return new FinJobConfigurator(scrapSession, authenticator, stockLocalSource, stockPwRepository, client, apiClient, jobTracker);
  }
}
