/*
 * Builds CreditRrnVerificationViewModel instances for Dagger from seven dependencies: a
 * JobDispatchers, a LoginManager, a PayMemberInfoRepository, a CorpInfoRepository, a
 * LoginRepository, a FinScrapRepository and a SecureRrnStorage. create captures one provider per
 * dependency. get resolves all seven and passes them to newInstance, which calls the view model
 * constructor. SecureRrnStorage belongs to this package, and SecureRrnStorageFactory here
 * constructs that type from an AppStorage and a JobDispatchers.
 */
package com.naver.android.techfinlib.register.credit;

import com.naver.android.techfinlib.repository.PayMemberInfoRepository;
import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.repository.LoginRepository;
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
public final class CreditRrnVerificationViewModelFactory implements Factory<CreditRrnVerificationViewModel> {
  public final Provider<JobDispatchers> scrapManagerProvider;

  public final Provider<LoginManager> clientProvider;

  public final Provider<PayMemberInfoRepository> creditRepositoryProvider;

  public final Provider<CorpInfoRepository> userRepositoryProvider;

  public final Provider<LoginRepository> authRepositoryProvider;

  public final Provider<FinScrapRepository> finScrapRepositoryProvider;

  /**
   * SecureRrnStorageFactory carries no scope, so when this provider is backed by it, each get here
   * receives a newly created storage.
   */
  public final Provider<SecureRrnStorage> secureRrnStorageProvider;

  /**
   * All seven providers are stored as given. None is checked for null, so a missing one only fails
   * when get dereferences it.
   */
  public CreditRrnVerificationViewModelFactory(Provider<JobDispatchers> scrapManagerProvider,
      Provider<LoginManager> clientProvider,
      Provider<PayMemberInfoRepository> creditRepositoryProvider,
      Provider<CorpInfoRepository> userRepositoryProvider,
      Provider<LoginRepository> authRepositoryProvider,
      Provider<FinScrapRepository> finScrapRepositoryProvider,
      Provider<SecureRrnStorage> secureRrnStorageProvider) {
    this.scrapManagerProvider = scrapManagerProvider;
    this.clientProvider = clientProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.finScrapRepositoryProvider = finScrapRepositoryProvider;
    this.secureRrnStorageProvider = secureRrnStorageProvider;
  }

  @Override
  public CreditRrnVerificationViewModel get() {
    // The seven provider calls run left to right in field order, and a new view model is built on
    // every call.
    return newInstance(scrapManagerProvider.get(), clientProvider.get(), creditRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), finScrapRepositoryProvider.get(), secureRrnStorageProvider.get());
  }

  public static CreditRrnVerificationViewModelFactory create(
      Provider<JobDispatchers> scrapManagerProvider, Provider<LoginManager> clientProvider,
      Provider<PayMemberInfoRepository> creditRepositoryProvider,
      Provider<CorpInfoRepository> userRepositoryProvider,
      Provider<LoginRepository> authRepositoryProvider,
      Provider<FinScrapRepository> finScrapRepositoryProvider,
      Provider<SecureRrnStorage> secureRrnStorageProvider) {
    return new CreditRrnVerificationViewModelFactory(scrapManagerProvider, clientProvider, creditRepositoryProvider, userRepositoryProvider, authRepositoryProvider, finScrapRepositoryProvider, secureRrnStorageProvider);
  }

  public static CreditRrnVerificationViewModel newInstance(JobDispatchers scrapManager,
      LoginManager client, PayMemberInfoRepository creditRepository,
      CorpInfoRepository userRepository, LoginRepository authRepository,
      FinScrapRepository finScrapRepository, SecureRrnStorage secureRrnStorage) {
    // Values are forwarded unchanged; nothing here validates them before the constructor runs.
    return new CreditRrnVerificationViewModel(scrapManager, client, creditRepository, userRepository, authRepository, finScrapRepository, secureRrnStorage);
  }
}
