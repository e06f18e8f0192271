/*
 * Builds a PayScrapApi from dispatchers, the FamsAccountRepository, the login repository, the
 * scrap repository and the corp-info repository, in that order, by calling FamsModule's static
 * providePayScrapRepository. The component in this package creates it with the cached providers of
 * all five and wraps it in DoubleCheck, so the module runs once per component. This class keeps
 * nothing between calls, and each of its get() calls resolves all five providers again.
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
public final class MyAssetProviderFactory implements Factory<PayScrapApi> {
    /**
     * The five provider fields are final and read only inside get(), so a provider is not touched
     * until a PayScrapApi is requested.
     */
    public final dagger.internal.Provider<JobDispatchers> jobDispatchersProvider;
    public final dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider;
    public final dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
    public final dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider;
    public final dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider;

    public MyAssetProviderFactory(dagger.internal.Provider<JobDispatchers> jobDispatchersProvider, dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider, dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider) {
        this.jobDispatchersProvider = jobDispatchersProvider;
        this.famsAccountRepositoryProvider = famsAccountRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.finScrapRepositoryProvider = finScrapRepositoryProvider;
        this.corpInfoRepositoryProvider = corpInfoRepositoryProvider;
    }

    public static MyAssetProviderFactory create(dagger.internal.Provider<JobDispatchers> jobDispatchersProvider, dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider, dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider) {
        return new MyAssetProviderFactory(jobDispatchersProvider, famsAccountRepositoryProvider, loginRepositoryProvider, finScrapRepositoryProvider, corpInfoRepositoryProvider);
    }

    /**
     * Lets a caller that already has the five objects skip the providers. Arguments are forwarded
     * in the same order.
     */
    public static PayScrapApi provideMyAssetProvider(JobDispatchers jobDispatchers, FamsAccountRepository famsAccountRepository, LoginRepository loginRepository, FinScrapRepository finScrapRepository, CorpInfoRepository corpInfoRepository) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(FamsModule.providePayScrapRepository(jobDispatchers, famsAccountRepository, loginRepository, finScrapRepository, corpInfoRepository));
    }

    @Override
    public PayScrapApi get() {
        // Dependencies are resolved left to right, so a failure in an earlier provider stops the
        // later ones from being asked.
        return provideMyAssetProvider(this.jobDispatchersProvider.get(), this.famsAccountRepositoryProvider.get(), this.loginRepositoryProvider.get(), this.finScrapRepositoryProvider.get(), this.corpInfoRepositoryProvider.get());
    }
}
