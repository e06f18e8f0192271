/*
 * Declares posting WearEvents to a node, observing them on one or more paths, and converting a raw
 * MessageEvent.
 */
package com.pririnor.payapp.core.wear.domain

import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.flow.Flow
import app.wear.auth.RequestId
import app.wear.auth.WearEvent

interface WearEventApi {
    fun observeEvents(vararg eventPaths: String): Flow<WearEvent>
    suspend fun postEvent(targetNodeId: String, event: WearEvent): RequestId
    suspend fun toWearEvent(messageEvent: MessageEvent): WearEvent
}
