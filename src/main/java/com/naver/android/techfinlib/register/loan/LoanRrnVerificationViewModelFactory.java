/*
 * Builds LoanRrnVerificationViewModel instances for Dagger from a JobDispatchers, a LoginManager,
 * a CorpInfoRepository and a FinScrapRepository. create stores one provider per dependency. get
 * resolves all four and hands them to newInstance, which invokes the view model constructor in the
 * same order. Unlike CreditRrnVerificationViewModelFactory, it takes no SecureRrnStorage,
 * PayMemberInfoRepository or LoginRepository.
 */
package com.naver.android.techfinlib.register.loan;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

import app.bridge.LoginManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoanRrnVerificationViewModelFactory implements Factory<LoanRrnVerificationViewModel> {
  public final Provider<JobDispatchers> scrapManagerProvider;

  public final Provider<LoginManager> clientProvider;

  /**
   * Supplies the CorpInfoRepository used as the constructor's third argument.
   */
  public final Provider<CorpInfoRepository> transactionRepositoryProvider;

  public final Provider<FinScrapRepository> finScrapRepositoryProvider;

  /**
   * Providers are stored without null checks, so a null one fails only when get calls it.
   */
  public LoanRrnVerificationViewModelFactory(Provider<JobDispatchers> scrapManagerProvider,
      Provider<LoginManager> clientProvider,
      Provider<CorpInfoRepository> transactionRepositoryProvider,
      Provider<FinScrapRepository> finScrapRepositoryProvider) {
    this.scrapManagerProvider = scrapManagerProvider;
    this.clientProvider = clientProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.finScrapRepositoryProvider = finScrapRepositoryProvider;
  }

  @Override
  public LoanRrnVerificationViewModel get() {
    // Resolves the four providers left to right and constructs a new view model on every call.
    return newInstance(scrapManagerProvider.get(), clientProvider.get(), transactionRepositoryProvider.get(), finScrapRepositoryProvider.get());
  }

  public static LoanRrnVerificationViewModelFactory create(
      Provider<JobDispatchers> scrapManagerProvider, Provider<LoginManager> clientProvider,
      Provider<CorpInfoRepository> transactionRepositoryProvider,
      Provider<FinScrapRepository> finScrapRepositoryProvider) {
    return new LoanRrnVerificationViewModelFactory(scrapManagerProvider, clientProvider, transactionRepositoryProvider, finScrapRepositoryProvider);
  }

  public static LoanRrnVerificationViewModel newInstance(JobDispatchers scrapManager,
      LoginManager client, CorpInfoRepository transactionRepository,
      FinScrapRepository finScrapRepository) {
    return new LoanRrnVerificationViewModel(scrapManager, client, transactionRepository, finScrapRepository);
  }
}
