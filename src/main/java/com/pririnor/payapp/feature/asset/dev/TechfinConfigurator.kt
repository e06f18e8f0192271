/*
 * Keeps SettingsStoreHolder filled with a newly built settings store that follows the data layer.
 * bindConfigs records the current version, applies once right away, then starts a collector on the
 * app scope. That collector rebuilds the store only when an emitted version differs from the last
 * one seen. Each rebuild looks up the API router through the Hilt entry point again, at the time
 * of that apply.
 */
package com.pririnor.payapp.feature.asset.dev

import android.content.Context
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import app.bridge.SettingsStore
import com.naver.android.techfinlib.common.SettingsStoreHolder
import coroutine.AppCoroutineScope
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import datalayer.DataLayerVersion
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class TechfinConfigurator @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dataLayerManager: DataLayerManager,
) {
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface TechfinConfiguratorEntryPoint {
        @get:RuntimeScopeMarker
        val apiRouterAccessor: ApiRouterFacade
    }

    /**
     * This is lateinit, so bindConfigs must set it before the collector compares against it.
     */
    private lateinit var lastDataLayerVersion: DataLayerVersion

    fun bindConfigs() {
        lastDataLayerVersion = dataLayerManager.currentVersion
        // Applied synchronously, so SettingsStoreHolder has settings before bindConfigs returns
        // rather than only after an emission.
        applyConfig()

        appScope.launch {
            // Re-apply the config whenever the data layer version changes
            dataLayerManager.versionFlow.collect({ version ->
                if (lastDataLayerVersion != version) {
                    applyConfig()
                }
                // This is set on every emission, so repeats do not reapply. Starting at v1, the
                // emissions v1, v2, v2 apply only once, on the first v2.
                lastDataLayerVersion = version
            })
        }
    }

    private fun createConfigSettings(): SettingsStore {
        val entryPoint = EntryPoints.get(appContext, TechfinConfiguratorEntryPoint::class.java)
        return TechfinConfigSettings(entryPoint.apiRouterAccessor)
    }

    private fun applyConfig() {
        SettingsStoreHolder.value = createConfigSettings()
    }
}
