/*
 * Sends one WearEvent to a set of nodes that the caller chooses. Factory injects the context and
 * WearEventApi, and the caller passes the NodeSource to create. Each send checks API availability,
 * asks the NodeSource for nodes, then posts to each in turn.
 */
package com.pririnor.payapp.core.wear.domain

import android.content.Context
import com.pririnor.payapp.core.wear.support.GoogleApiUtil
import javax.inject.Inject
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import app.wear.auth.NodeId
import app.wear.auth.RequestId
import app.wear.auth.WearEvent

class WearEventSender private constructor(
    private val appContext: Context,
    private val targetNodeIdAware: NodeSource,
    private val wearEventApi: WearEventApi
) {

    interface NodeSource {
        suspend fun getConnectedNodes(): List<NodeId>
    }

    class Factory @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val wearEventApi: WearEventApi
    ) {
        fun create(targetNodesAware: NodeSource): WearEventSender {
            return WearEventSender(appContext, targetNodesAware, wearEventApi)
        }
    }

    // Posts the event to every target node and collects one result per node.
    suspend fun sendEvent(event: WearEvent): List<RequestId> {
        // An unavailable API yields an empty list without querying nodes, the same result as
        // having no nodes.
        if (!GoogleApiUtil.isApiAvailable(appContext)) {
            Logger.warn("Failed to send event. Google Api is unavailable.")
            return emptyList()
        }

        val connectedNodes = targetNodeIdAware.getConnectedNodes()

        // Posts run one after another; if one throws, the exception propagates and the earlier
        // request ids are lost.
        return connectedNodes.map { node ->
            wearEventApi.postEvent(node.id, event)
        }
    }
}
