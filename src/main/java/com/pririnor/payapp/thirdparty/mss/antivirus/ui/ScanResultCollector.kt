/*
 * Casts each appDeleteFlow value to ActivityResult and publishes it to scanState, then clears
 * pendingApp. Values that arrive with no pending app are dropped.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus.ui

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.flow.FlowCollector

class ScanResultCollector(private val model: MaliciousAppViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as ActivityResult
        model.pendingApp?.let {
            model.scanState.value = result
            model.pendingApp = null
        }
    }
}
