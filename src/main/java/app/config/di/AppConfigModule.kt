/*
 * Hilt binding that hands out AppInfoImpl wherever AppInfo2 is requested, as one instance for the
 * application component.
 */
package app.config.di

import app.info.AppInfo2
import app.info.AppInfoImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppConfigModule {

    @Singleton
    @Binds
    abstract fun provideAppConfig(appConfigImpl: AppInfoImpl): AppInfo2
}
