/*
 * Wraps an AppState flow so each collect passes upstream values through a fresh
 * AppStateFilterCollector before they reach the caller's collector.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.core.appstate.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateFilterFlow(private val upstream: Flow<AppState>) : Flow<AppState> {
    override suspend fun collect(collector: FlowCollector<AppState>) {
        upstream.collect(AppStateFilterCollector(collector))
    }
}
