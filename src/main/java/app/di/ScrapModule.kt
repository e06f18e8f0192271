/*
 * Binds scrap-side infrastructure. @Binds aliases map the dispatcher, scraper factory and
 * key-store cipher interfaces to their implementations. Companion providers build a composite job
 * reporter, a coroutine context and several repositories with no-arg constructors. Every binding
 * carries @Singleton, so each is created once per component and shared by all injectees.
 */
package app.di

import app.scraper.ScraperFactory
import app.scraper.ScraperFactoryImpl
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.RawResponseParser
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.DefaultJobDispatchers
import com.naver.android.techfinlib.scrap.DefaultScrapConfig
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.tracker.AppLogReportHandler
import com.naver.android.techfinlib.scrap.tracker.CompositeJobTrackingReporter
import com.naver.android.techfinlib.scrap.tracker.DispatcherTimingReporter
import com.naver.android.techfinlib.scrap.tracker.LogcatReportHandler
import com.naver.android.techfinlib.scrap.tracker.ReportHandler
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import keystore.KeyStoreCipher
import keystore.TechFinKeyStoreCipher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

@Module
abstract class ScrapModule {

    @Binds
    @Singleton
    internal abstract fun bindJobDispatchers(scrapDispatchers: DefaultJobDispatchers): JobDispatchers

    @Binds
    @Singleton
    internal abstract fun bindScraperFactory(scraperFactory: ScraperFactoryImpl): ScraperFactory

    @Binds
    @Singleton
    abstract fun bindScrapKeyStore(scrapKeyStore: TechFinKeyStoreCipher): KeyStoreCipher

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun provideJobTrackingReporter(): ReportHandler {
            // Returns one composite as the ReportHandler, with three handlers added to it inside
            // apply before it leaves the provider.
            return CompositeJobTrackingReporter().apply {
                addReporter(LogcatReportHandler())
                addReporter(AppLogReportHandler())
                addReporter(DispatcherTimingReporter())
            }
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideCoroutineContext(jobDispatchers: JobDispatchers): CoroutineContext {
            // SupervisorJob keeps one failing child from cancelling its siblings. As a singleton,
            // this parent job is shared, so cancelling it stops every coroutine started with this
            // context.
            return SupervisorJob() + jobDispatchers.scrapDispatcher
        }

        /**
         * Dagger keys bindings on the return type, not the method name, so names like this one
         * that differ from their type have no effect on injection.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun provideSessionRepository(): RawResponseParser {
            return RawResponseParser()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideAccountRepository(): ErrorCodeRepository {
            return ErrorCodeRepository()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFinLoginRepository(): LoginRepository {
            return LoginRepository()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideCorpInfoRepository(): CorpInfoRepository {
            return CorpInfoRepository()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideScrapRepository(): ScrapConfig {
            // AppComponent exposes this ScrapConfig as scraperRepository().
            return DefaultScrapConfig()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideStockPwRepository(): StockPwRepository {
            return StockPwRepository()
        }
    }
}
