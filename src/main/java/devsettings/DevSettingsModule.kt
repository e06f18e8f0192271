/*
 * Binds PayAppCountryProvider app-wide to an AlipayCountryProvider built from the application
 * context and DevSettingProvider. Because the binding is @Singleton, Hilt creates it on first
 * request and reuses it for every injection in SingletonComponent.
 */
package devsettings

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.di.providers.PayAppCountryProvider
import app.di.providers.AlipayCountryProvider
import app.devsettings.DevSettingProvider

@Module
@InstallIn(SingletonComponent::class)
object DevSettingsModule {

    @Provides
    @Singleton
    fun createDevSettings(
        @ApplicationContext context: Context,
        devSettingProvider: DevSettingProvider
    ): PayAppCountryProvider {
        return AlipayCountryProvider(
            context,
            devSettingProvider
        )
    }
}
