/*
 * Builds a PayScrapApi from five dependencies. get() resolves the dispatchers,
 * FamsAccountRepository, login repository, scrap repository and corp-info repository providers in
 * that order, then passes the results to FamsModule's companion providePayScrapRepository. The
 * constructor and create() only store the providers, so nothing is resolved before get(). The
 * factory holds no instance, so every get() asks each provider and the module again. One
 * PayScrapApi per graph therefore needs a wrapper such as DoubleCheck.
 */
package app.di;

import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi;
import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.repository.FamsAccountRepository;
import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MyAssetFactory implements Factory<PayScrapApi> {
    /**
     * Final and read only in get(). Each must be non-null, or get() fails with
     * NullPointerException.
     */
    public final dagger.internal.Provider<JobDispatchers> jobDispatchersProvider;
    public final dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider;
    public final dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
    public final dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider;
    public final dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider;

    public MyAssetFactory(dagger.internal.Provider<JobDispatchers> jobDispatchersProvider, dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider, dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider) {
        this.jobDispatchersProvider = jobDispatchersProvider;
        this.famsAccountRepositoryProvider = famsAccountRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.finScrapRepositoryProvider = finScrapRepositoryProvider;
        this.corpInfoRepositoryProvider = corpInfoRepositoryProvider;
    }

    public static MyAssetFactory create(dagger.internal.Provider<JobDispatchers> jobDispatchersProvider, dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider, dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider) {
        return new MyAssetFactory(jobDispatchersProvider, famsAccountRepositoryProvider, loginRepositoryProvider, finScrapRepositoryProvider, corpInfoRepositoryProvider);
    }

    /**
     * For callers that already hold the five objects. It passes them to the module in the same
     * order.
     */
    public static PayScrapApi provideMyAsset(JobDispatchers jobDispatchers, FamsAccountRepository famsAccountRepository, LoginRepository loginRepository, FinScrapRepository finScrapRepository, CorpInfoRepository corpInfoRepository) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FamsModule.Companion.providePayScrapRepository(jobDispatchers, famsAccountRepository, loginRepository, finScrapRepository, corpInfoRepository));
    }

    @Override
    public PayScrapApi get() {
        // Every dependency is resolved before the module runs, so a dependency that throws stops
        // construction before providePayScrapRepository is reached.
        return provideMyAsset(this.jobDispatchersProvider.get(), this.famsAccountRepositoryProvider.get(), this.loginRepositoryProvider.get(), this.finScrapRepositoryProvider.get(), this.corpInfoRepositoryProvider.get());
    }
}
