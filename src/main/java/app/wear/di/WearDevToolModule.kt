/*
 * Hilt module in the singleton component that binds WearHttpLoggingRepository as the
 * implementation of WearEnabledSetting. Every injection of that interface receives one shared
 * repository.
 */
package app.wear.di

import com.pririnor.payapp.core.wear.data.WearHttpLoggingRepository
import com.pririnor.payapp.core.wear.domain.WearEnabledSetting
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WearDevToolModule {

    @Binds
    @Singleton
    abstract fun provideWearDevToolRepository(
        wearDevToolRepositoryImpl: WearHttpLoggingRepository
    ): WearEnabledSetting

}
