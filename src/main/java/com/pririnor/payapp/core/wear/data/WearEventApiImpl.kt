/*
 * Carries WearEvent values as messages through WearClient, in both directions through the same
 * WearEventModel and shared json instance. Outgoing events are turned into a model by
 * WearEventMapper.reverse, encoded and sent on the event's own path. Incoming message text is
 * decoded and mapped back by WearEventMapper.map, so both nodes must agree on the model's fields.
 */
package com.pririnor.payapp.core.wear.data

import app.wear.WearEventMapper
import app.wear.auth.NodeId
import app.wear.auth.RequestId
import app.wear.auth.WearEvent
import com.google.android.gms.wearable.MessageEvent
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.wear.data.model.WearEventModel
import com.pririnor.payapp.core.wear.domain.WearClient
import com.pririnor.payapp.core.wear.domain.WearEventApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Wear events as messages: each event goes on its own path as a JSON [WearEventModel].
 */
class WearEventApiImpl @Inject constructor(
    private val wearApi: WearClient,
) : WearEventApi {

    /**
     * One message flow per path is merged, so events from all paths arrive in one flow as they
     * come; with no paths the flow completes at once. A message that fails to decode throws inside
     * map and ends the collection.
     */
    override fun observeEvents(vararg eventPaths: String): Flow<WearEvent> =
        eventPaths.map { path -> wearApi.observeMessage(path) }
            .merge()
            .map { WearEventMapper.map(json.decodeFromString<WearEventModel>(it)) }

    override suspend fun postEvent(targetNodeId: String, event: WearEvent): RequestId =
        wearApi.sendMessage(NodeId(targetNodeId), event.path, json.encodeToString(WearEventMapper.reverse(event)))

    /**
     * For a message delivered outside observeEvents; its bytes are read as UTF-8 text before
     * decoding.
     */
    override suspend fun toWearEvent(messageEvent: MessageEvent): WearEvent =
        WearEventMapper.map(json.decodeFromString<WearEventModel>(messageEvent.data.decodeToString()))
}
