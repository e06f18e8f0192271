/*
 * Pairs a version StateFlow with a PayAppComponent and rebuilds the component on every refresh, so
 * collectors of versionFlow learn when a new component is in place.
 */
package datalayer

import app.component.PayAppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@javax.inject.Singleton
class DataLayerManager @javax.inject.Inject constructor(
    private val userComponentProvider: javax.inject.Provider<PayAppComponent.Builder>
) {
    private val state = MutableStateFlow(DataLayerVersion.createDefault())

    val versionFlow: StateFlow<DataLayerVersion> = state.asStateFlow()

    var userComponent: PayAppComponent = userComponentProvider.get().build()

    val currentVersion: DataLayerVersion get() = versionFlow.value

    suspend fun emitVersion() {
        state.emit(refreshVersion())
    }

    /**
     * Builds the component first, then a version with a fresh counter value, so StateFlow does not
     * drop the new state as equal to the old one.
     */
    private fun refreshVersion(): DataLayerVersion {
        userComponent = userComponentProvider.get().build()
        return DataLayerVersion.createDefault()
    }

    fun updateVersion() {
        state.value = refreshVersion()
    }
}
