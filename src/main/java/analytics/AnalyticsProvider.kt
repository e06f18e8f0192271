package analytics

import binding.Bind
import binding.BindingModule
import com.pririnor.payapp.common.analytics.pelralin.PelraLinAppInfo
import component.SingletonScope
import install.EntryPointHolder
import scope.Singleton
import trackerinfo.NTrackerAppInfoProviderImpl

/**
 * Binds NTrackerAppInfoProviderImpl as PelraLinAppInfo, with one instance shared across the
 * singleton scope.
 */
@BindingModule
@EntryPointHolder(SingletonScope::class)
abstract class AnalyticsProvider {
    @Bind
    @Singleton
    abstract fun createTracker(pelraLinAppInfoProviderImpl: NTrackerAppInfoProviderImpl): PelraLinAppInfo
}
