/*
 * Supplies application-wide objects, pulling the Context and the login manager from global holders
 * and building the Controllable bridge as a ConsentStore.
 */
package app.di

import android.content.Context
import app.bridge.LoginManager
import com.naver.android.techfinlib.Controllable
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.ContextProviderHolder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import privacy.ConsentStore

@Module
abstract class ApplicationModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun provideContext(): Context {
            // Because the binding is @Singleton, the holder is read once on first request, so it
            // must be set before any injection that needs Context.
            return ContextProviderHolder.value?.context ?: throw IllegalStateException("App context delegator has not been set.")
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideAppBridge(context: Context): Controllable {
            return ConsentStore(context)
        }

        /**
         * Fails the same way when AccountHolder.provider is null.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun provideLoginDelegator(): LoginManager =
            AccountHolder.provider ?: throw IllegalStateException("Login delegator has not been set.")
    }
}
