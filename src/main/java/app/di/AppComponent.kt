/*
 * Declares the singleton-scoped Dagger root component built from the five listed modules. Callers
 * reach selected graph objects by calling these accessor methods on the generated implementation.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.Controllable
import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi
import com.naver.android.techfinlib.register.credit.StaleRrnEvictor
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.FamsAccountRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.ScrapConfig
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ApplicationModule::class,
        ViewModelModule::class,
        FamsModule::class,
        ScrapModule::class,
        AppStorageModule::class,
    ]
)
interface AppComponent {
    /**
     * Resolving this, or anything that depends on Context, throws IllegalStateException if
     * ContextProviderHolder has no value yet.
     */
    fun context(): Context
    fun appBridge(): Controllable
    fun payScrapRepository(): PayScrapApi
    fun finLoginRepository(): LoginRepository
    fun corpInfoRepository(): CorpInfoRepository
    /**
     * Returns the DefaultScrapConfig supplied by ScrapModule, despite the accessor's name.
     */
    fun scraperRepository(): ScrapConfig
    fun famsAccountRepository(): FamsAccountRepository
    fun finScrapRepository(): FinScrapRepository
    fun staleRrnEvictor(): StaleRrnEvictor
    /**
     * Resolves to the singleton ViewModelFactory through the binding in ViewModelModule.
     */
    fun viewModelFactory(): ViewModelProvider.Factory
    fun jobDispatchers(): JobDispatchers
}
