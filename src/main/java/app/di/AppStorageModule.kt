/*
 * Provides one AppStorageImpl per component as the AppStorage binding, built with the
 * JobDispatchers that ScrapModule binds to DefaultJobDispatchers.
 */
package app.di

import com.naver.android.techfinlib.appstorage.AppStorage
import com.naver.android.techfinlib.appstorage.AppStorageImpl
import com.naver.android.techfinlib.scrap.JobDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppStorageModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun createAppStorage(jobDispatchers: JobDispatchers): AppStorage {
            return AppStorageImpl(jobDispatchers)
        }
    }
}
