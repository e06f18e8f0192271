/*
 * Builds the FAMS account and pay-scrap stack. Calling createApi() on the injected CertSignApi and
 * FamsAccountApi yields their service types, and the account service backs
 * FamsAccountRepositoryImpl. That repository then joins four other dependencies to form the
 * PayScrapApi. All four providers are @Singleton, so each object is created once per component and
 * shared.
 */
package app.di

import api.CertVerifyService
import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi
import com.naver.android.techfinlib.nativeapi.myasset.PayScrapRepositoryImpl
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.FamsAccountRepository
import com.naver.android.techfinlib.repository.FamsAccountRepositoryImpl
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.retrofit.api.CertSignApi
import com.naver.android.techfinlib.retrofit.api.FamsAccountApi
import com.naver.android.techfinlib.retrofit.api.FamsAccountService
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class FamsModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun provideCertSignService(certSignApi: CertSignApi): CertVerifyService {
            // createApi() is called once here, and later injections reuse the cached result.
            return certSignApi.createApi()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFamsAccountService(famsAccountApi: FamsAccountApi): FamsAccountService {
            return famsAccountApi.createApi()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFamsAccountRepository(famsAccountService: FamsAccountService): FamsAccountRepository {
            // Receives the single service instance from provideFamsAccountService.
            return FamsAccountRepositoryImpl(famsAccountService)
        }

        @JvmStatic
        @Provides
        @Singleton
        fun providePayScrapRepository(
            jobDispatchers: JobDispatchers,
            famsAccountRepository: FamsAccountRepository,
            finLoginRepository: LoginRepository,
            finScrapRepository: FinScrapRepository,
            corpInfoRepository: CorpInfoRepository,
        ): PayScrapApi {
            // JobDispatchers, LoginRepository and CorpInfoRepository are bound in ScrapModule, so
            // this provider resolves only when that module is in the same component, as
            // AppComponent arranges.
            return PayScrapRepositoryImpl(
                jobDispatchers,
                famsAccountRepository,
                finLoginRepository,
                finScrapRepository,
                corpInfoRepository,
            )
        }
    }
}
