/*
 * Builds FinJobConfigurator objects from seven dependencies: JobDispatchers, LoginManager,
 * LoginRepository, StockPwRepository, KeyStoreCipher, ScrapConfig and JobTracker. The constructor
 * keeps one provider per dependency. get() asks each provider for a value and passes the seven
 * values to newInstance, which calls the configurator constructor in the same order. No scope is
 * recorded, so each get() returns a fresh configurator, and the providers are consulted again on
 * every call.
 */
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinScrapJobWorkerFactory implements Factory<FinJobConfigurator> {
  public final dagger.internal.Provider<JobDispatchers> scrapSessionProvider;

  /**
   * Field names follow the constructor parameters rather than the types: authenticatorProvider
   * yields a LoginManager, clientProvider yields a KeyStoreCipher and apiClientProvider yields a
   * ScrapConfig.
   */
  public final dagger.internal.Provider<LoginManager> authenticatorProvider;

  public final dagger.internal.Provider<LoginRepository> stockLocalSourceProvider;

  public final dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider;

  public final dagger.internal.Provider<KeyStoreCipher> clientProvider;

  public final dagger.internal.Provider<ScrapConfig> apiClientProvider;

  public final dagger.internal.Provider<JobTracker> jobTrackerProvider;

  public FinScrapJobWorkerFactory(dagger.internal.Provider<JobDispatchers> scrapSessionProvider,
      dagger.internal.Provider<LoginManager> authenticatorProvider,
      dagger.internal.Provider<LoginRepository> stockLocalSourceProvider,
      dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider,
      dagger.internal.Provider<KeyStoreCipher> clientProvider, dagger.internal.Provider<ScrapConfig> apiClientProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    this.scrapSessionProvider = scrapSessionProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.stockLocalSourceProvider = stockLocalSourceProvider;
    this.stockPwRepositoryProvider = stockPwRepositoryProvider;
    this.clientProvider = clientProvider;
    this.apiClientProvider = apiClientProvider;
    this.jobTrackerProvider = jobTrackerProvider;
  }

  @Override
  public FinJobConfigurator get() {
    // Providers are called left to right in field order. An exception from any of them ends the
    // call before the configurator is created.
    return newInstance(scrapSessionProvider.get(), authenticatorProvider.get(), stockLocalSourceProvider.get(), stockPwRepositoryProvider.get(), clientProvider.get(), apiClientProvider.get(), jobTrackerProvider.get());
  }

  public static FinScrapJobWorkerFactory create(
      dagger.internal.Provider<JobDispatchers> scrapSessionProvider,
      dagger.internal.Provider<LoginManager> authenticatorProvider,
      dagger.internal.Provider<LoginRepository> stockLocalSourceProvider,
      dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider,
      dagger.internal.Provider<KeyStoreCipher> clientProvider, dagger.internal.Provider<ScrapConfig> apiClientProvider,
      dagger.internal.Provider<JobTracker> jobTrackerProvider) {
    return new FinScrapJobWorkerFactory(scrapSessionProvider, authenticatorProvider, stockLocalSourceProvider, stockPwRepositoryProvider, clientProvider, apiClientProvider, jobTrackerProvider);
  }

  /**
   * Builds the configurator from ready values without touching any provider. Each parameter has a
   * distinct type, so the compiler rejects a call with the arguments reordered.
   */
  public static FinJobConfigurator newInstance(JobDispatchers scrapSession,
      LoginManager authenticator, LoginRepository stockLocalSource,
      StockPwRepository stockPwRepository, KeyStoreCipher client, ScrapConfig apiClient,
      JobTracker jobTracker) {
    return new FinJobConfigurator(scrapSession, authenticator, stockLocalSource, stockPwRepository, client, apiClient, jobTracker);
  }
}
