package analytics

import dagger.Binds
import dagger.Module
import com.pririnor.payapp.common.analytics.pelralin.PelraLinAppInfo
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import javax.inject.Singleton
import trackerinfo.NTrackerAppInfoProviderImpl

/**
 * Binds NTrackerAppInfoProviderImpl as PelraLinAppInfo, with one instance shared across the
 * singleton scope.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsProvider {
    @Binds
    @Singleton
    abstract fun createTracker(pelraLinAppInfoProviderImpl: NTrackerAppInfoProviderImpl): PelraLinAppInfo
}
