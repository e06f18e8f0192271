package com.pririnor.payapp.common.analytics.nclicks

import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import datalayer.DataLayerVersion

/**
 * Sends click codes ("section/area") to the click log; AnalyticsHolder.nClickLogger hands it to code that is
 * not injected.
 */
@Singleton
class NClickEventSender @Inject constructor(
    internal val repository: NClickService,
    internal val store: DataLayerManager,
    private val appScope: AppCoroutineScope,
) {
    /** The state last collected from the store; null until the first. */
    var currentState: DataLayerVersion? = null

    init {
        appScope.launch { collectNClickState() }
    }

    /** The click host does not change with the user, so a new state renews nothing. */
    fun onStateChanged() {
    }

    fun send(nClickCode: String) {
        appScope.launch { sendNClickCode(nClickCode) }
    }
}

/** The store's states: the data layer's versions. */
internal val DataLayerManager.events: StateFlow<DataLayerVersion>
    get() = versionFlow
