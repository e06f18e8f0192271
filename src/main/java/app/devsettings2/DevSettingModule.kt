/*
 * Hilt module in the application-wide component that supplies DefaultAppInitializer wherever an
 * AppInitializer is injected.
 */
package app.devsettings2

import appinit.AppInitializer
import appinit.DefaultAppInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DevSettingModule {

    @Binds
    abstract fun provideNavigator(
        devSettingNavigatorImpl: DefaultAppInitializer,
    ): AppInitializer
}
