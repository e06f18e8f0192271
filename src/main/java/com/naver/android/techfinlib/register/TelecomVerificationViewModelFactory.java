/*
 * Builds TelecomVerificationViewModel instances for Dagger from a JobDispatchers, a
 * CorpInfoRepository and a FinScrapRepository. create stores the three providers. get resolves
 * them and forwards the values through newInstance to the view model constructor. Callers that
 * already hold the three objects can use newInstance directly and skip the providers.
 */
package com.naver.android.techfinlib.register;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TelecomVerificationViewModelFactory implements Factory<TelecomVerificationViewModel> {
  public final Provider<JobDispatchers> scrapManagerProvider;

  /**
   * Supplies the CorpInfoRepository passed as the constructor's second argument.
   */
  public final Provider<CorpInfoRepository> userRepositoryProvider;

  public final Provider<FinScrapRepository> repositoryProvider;

  public TelecomVerificationViewModelFactory(Provider<JobDispatchers> scrapManagerProvider,
      Provider<CorpInfoRepository> userRepositoryProvider,
      Provider<FinScrapRepository> repositoryProvider) {
    this.scrapManagerProvider = scrapManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TelecomVerificationViewModel get() {
    // Each provider is asked once per call, in the order scrapManagerProvider,
    // userRepositoryProvider, repositoryProvider. A new view model is returned every time.
    return newInstance(scrapManagerProvider.get(), userRepositoryProvider.get(), repositoryProvider.get());
  }

  public static TelecomVerificationViewModelFactory create(
      Provider<JobDispatchers> scrapManagerProvider,
      Provider<CorpInfoRepository> userRepositoryProvider,
      Provider<FinScrapRepository> repositoryProvider) {
    return new TelecomVerificationViewModelFactory(scrapManagerProvider, userRepositoryProvider, repositoryProvider);
  }

  public static TelecomVerificationViewModel newInstance(JobDispatchers scrapManager,
      CorpInfoRepository userRepository, FinScrapRepository repository) {
    return new TelecomVerificationViewModel(scrapManager, userRepository, repository);
  }
}
