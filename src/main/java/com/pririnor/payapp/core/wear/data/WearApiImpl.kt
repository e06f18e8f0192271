/*
 * Connects the app to the Wearable Data Layer. It finds peer nodes by a NodeType's capability,
 * sends and receives string messages, and writes, reads, deletes and watches data items stored
 * under "/<nodeId><path>". The one-shot operations are suspend functions that await Play services
 * Tasks. Each observe method wraps a Wearable listener in a callbackFlow that registers when
 * collection starts and unregisters in awaitClose. Most failures are logged and replaced by a
 * fallback (NodeId.empty, RequestId.invalid, null or an empty list). Only the require checks and
 * the not-found exceptions from the discover methods reach the caller.
 */
package com.pririnor.payapp.core.wear.data

import android.content.Context
import android.net.Uri
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.MessageOptions
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import com.pririnor.payapp.core.wear.domain.WearClient
import com.pririnor.payapp.core.wear.domain.entity.NodeType
import com.pririnor.payapp.core.wear.exception.NearbyNodeNotFoundException
import com.pririnor.payapp.core.wear.exception.NodeNotFoundException
import dagger.hilt.android.qualifiers.ApplicationContext
import app.wear.auth.AuthEvent
import app.wear.auth.NodeId
import app.wear.auth.RequestId
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.Logger

/**
 * 워치와 모바일 기기 간 데이터 통신을 처리하는 {@link WearClient}의 구현체입니다.
 * 
 * Google Wearable API를 사용하여 다음과 같은 기능을 제공합니다:
 * - 근거리 노드 검색 및 연결 상태 감시
 * - 메시지 전송 및 수신
 * - 영구 데이터 공유
 * - 데이터 변경 이벤트 관찰
 * 
 * Flow를 통해 실시간 데이터 변경을 관찰할 수 있습니다.
 */

@ExperimentalCoroutinesApi
class WearApiImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : WearClient {
    /**
     * Copies the capability's node set into a list, so the order callers see with firstOrNull is
     * whatever order the set iterates in.
     */
    private fun CapabilityInfo.toNodeList(): List<Node> =
        nodes.toList()

    /**
     * Emits only from change callbacks, so no list is sent when collection starts; a collector
     * sees nothing until the capability's node set changes.
     */
    private fun NodeType.observeNodeChange(onlyNearByNode: Boolean): Flow<List<NodeId>> =
        callbackFlow {
            fun removeListener(
                client: CapabilityClient,
                listener: CapabilityClient.OnCapabilityChangedListener,
            ) {
                client.removeListener(listener)
            }

            // Skips sending once the channel is closed. trySendBlocking blocks the listener's
            // thread until there is buffer space, and a failed send is only logged.
            fun sendNodeChanges(scope: ProducerScope<List<NodeId>>, capabilityInfo: CapabilityInfo) {
                if (!scope.isClosedForSend) {
                    val nodeIds = capabilityInfo
                        .toNodeList()
                        .filter { if (onlyNearByNode) it.isNearby else true }
                        .map { NodeId(it.id) }

                    // With onlyNearByNode false, every node in the capability passes the filter
                    // above.
                    val result = scope.trySendBlocking(nodeIds)
                    if (result.isFailure) {
                        Logger.debug("Failed to send node change : ${result.exceptionOrNull()}")
                    }
                }
            }

            kotlin.runCatching {
                val client = Wearable.getCapabilityClient(appContext)
                val listener = CapabilityClient.OnCapabilityChangedListener {
                    sendNodeChanges(this, it)
                }
                // Add the capability listener
                client.addListener(listener, capability)

                // Suspends until the collector cancels or the channel closes, then unregisters, so
                // the listener lives exactly as long as the collection.
                awaitClose { removeListener(client, listener) }
            }.onFailure {
                Logger.error("observeNodeChange onFailure : throwable = $it")
            }
        }

    /**
     * For example, nodeId "abc" and path "/auth" give "/abc/auth". Callers require that path
     * already starts with "/", so no separator is added here.
     */
    private fun buildDataPath(nodeId: String, path: String): String {
        return "/$nodeId$path"
    }

    override suspend fun getCurrentNodeId(): NodeId =
        kotlin.runCatching {
            // Returns the id of this device's own node, or NodeId.empty when the lookup fails.
            NodeId(Wearable.getNodeClient(appContext).localNode.await().id)
        }.getOrElse {
            Logger.error("getCurrentNodeId onFailure : throwable = $it")
            NodeId.empty
        }

    override suspend fun shareData(targetNodeId: NodeId, path: String, dataMap: DataMap, urgent: Boolean) {
        // Both checks throw IllegalArgumentException before any I/O. A failed put, by contrast, is
        // only logged, so the caller cannot tell whether the write happened.
        require(path.startsWith("/")) { "path must be started with /." }
        require(targetNodeId != NodeId.empty) { "targetNodeId is empty." }

        val dataPath = buildDataPath(targetNodeId.id, path)
        val request = PutDataMapRequest.create(dataPath).apply {
            // Copies every entry of the caller's map into the request's own map.
            this.dataMap.putAll(dataMap)
            if (urgent) {
                // Asks the Data Layer to deliver the item right away instead of batching it.
                this.setUrgent()
            }
        }.asPutDataRequest()

        kotlin.runCatching {
            Wearable.getDataClient(appContext).putDataItem(request)
                .await()
        }.onFailure {
            Logger.error("shareData onFailure : path = $path, throwable = $it")
        }
    }

    /**
     * Emits the first nearby node of each change. mapNotNull drops lists with no nearby node, so
     * those changes produce no emission at all.
     */
    override fun observeNearbyNodes(nodeType: NodeType): Flow<NodeId> =
        nodeType.observeNodeChange(true).mapNotNull { nodes ->
            nodes.firstOrNull()
        }

    override fun observeMessage(path: String): Flow<String> =
        callbackFlow {
            fun sendMessageData(scope: ProducerScope<String>, messageEvent: MessageEvent) {
                // The listener is registered without a path, so filtering happens here: "*"
                // accepts every message, and any other value must equal the message path exactly.
                if (!scope.isClosedForSend && (path == "*" || path == messageEvent.path)) {
                    // The payload is decoded as UTF-8, matching the encodeToByteArray call in
                    // sendMessage.
                    val dataEvent = messageEvent.data.decodeToString()

                    val result = scope.trySendBlocking(dataEvent)
                    if (result.isFailure) {
                        Logger.debug("Failed to send data change : ${result.exceptionOrNull()}")
                    }
                }
            }

            fun removeListener(
                client: MessageClient,
                listener: MessageClient.OnMessageReceivedListener,
            ) {
                client.removeListener(listener)
            }

            kotlin.runCatching {
                val client = Wearable.getMessageClient(appContext)
                val listener = MessageClient.OnMessageReceivedListener {
                    sendMessageData(this, it)
                }
                // Add the message listener
                client.addListener(listener)

                awaitClose { removeListener(client, listener) }
            }.onFailure {
                Logger.error("observeMessage onFailure : path = $path, throwable = $it")
            }
        }

    /**
     * Passes false, so the lists include every node in the capability, nearby or not.
     */
    override fun observeNodes(nodeType: NodeType): Flow<List<NodeId>> = nodeType.observeNodeChange(false)

    override suspend fun removeShardData(targetNodeId: NodeId, path: String) {
        require(path.startsWith("/")) { "path must be started with /." }

        val dataPath = buildDataPath(targetNodeId.id, path)
        // The wildcard authority "*" matches items from any source node. The path is built the
        // same way as in shareData, so this deletes what shareData wrote for that target.
        val uri = Uri.Builder()
            .scheme(PutDataRequest.WEAR_URI_SCHEME)
            .authority("*")
            .path(dataPath)
            .build()

        kotlin.runCatching {
            Wearable.getDataClient(appContext).deleteDataItems(uri)
                .await()
        }.onFailure {
            Logger.error("removeShardData onFailure : path = $path, throwable = $it")
        }
    }

    /**
     * Emits an AuthEvent for each change batch that contains an item at exactly
     * "/<targetNodeId><path>"; batches without one produce nothing.
     */
    override fun observeSharedData(targetNodeId: NodeId, path: String): Flow<AuthEvent> =
        callbackFlow {
            /**
             * Sends the first data change matching the target path
             */
            fun DataEventBuffer.sendSharedDataChange(scope: ProducerScope<AuthEvent>, targetPath: String) {
                // use closes the event buffer after handling, including on the early return below.
                use {
                    if (!scope.isClosedForSend) {
                        // Only the first event whose path equals targetPath is taken.
                        val event = firstOrNull { event ->
                            val eventPath = event.dataItem.uri.path
                            // If one batch holds several events for the same path, for example a
                            // change followed by a delete, only the first becomes an AuthEvent and
                            // the rest are dropped.
                            eventPath != null && targetPath == eventPath
                        }
                            ?: return

                        Logger.debug("onDataChanged : type : ${event}, uri : ${event.dataItem.uri}")
                        // The path has already been matched here, so a null result comes only from
                        // an event type other than changed or deleted.
                        val dataEvent = event.toDataItemEvent(targetPath)
                        if (dataEvent != null) {
                            val result = scope.trySendBlocking(dataEvent)
                            if (result.isFailure) {
                                Logger.debug("Failed to send data change : ${result.exceptionOrNull()}")
                            }
                        }
                    }
                }
            }

            /**
             * Remove the data change listener
             */
            fun removeListener(client: DataClient, callback: DataClient.OnDataChangedListener) {
                client.removeListener(callback)
            }

            kotlin.runCatching {
                // Computed once per collection, so every callback compares against the same path.
                val targetPath = buildDataPath(targetNodeId.id, path)
                val client = Wearable.getDataClient(appContext)
                val listener = DataClient.OnDataChangedListener {
                    it.sendSharedDataChange(this, targetPath)
                }
                // Add the data change listener
                client.addListener(listener)

                awaitClose { removeListener(client, listener) }
            }.onFailure {
                Logger.error("observeSharedData onFailure : path = $path, throwable = $it")
            }
        }

    override suspend fun discoverFirstNearbyNode(nodeType: NodeType): NodeId =
        nodeType.findFirstNode(true)

    override suspend fun receiveSharedData(targetNodeId: NodeId, path: String): DataMap? {
        require(path.startsWith("/")) { "path must be started with /." }

        val dataPath = buildDataPath(targetNodeId.id, path)
        // Uses the same wildcard-authority URI as removeShardData.
        val uri = Uri.Builder().apply {
            scheme(PutDataRequest.WEAR_URI_SCHEME)
            authority("*")
            path(dataPath)
        }.build()

        // Items from several nodes can match the wildcard. Only the first item's DataMap is
        // returned, and null is returned when nothing matches or the call fails.
        return kotlin.runCatching {
            Wearable.getDataClient(appContext).getDataItems(uri)
                .await()
                .use { dataItems ->
                    dataItems.firstOrNull()?.let { DataMapItem.fromDataItem(it).dataMap }
                }
        }.onFailure {
            Logger.error("receiveSharedData onFailure : path = $path, throwable = $it")
        }.getOrNull()
    }

    override suspend fun discoverFirstNode(nodeType: NodeType): NodeId =
        nodeType.findFirstNode(false)

    override suspend fun sendMessage(
        targetNodeId: NodeId,
        path: String,
        message: String,
        options: MessageOptions?,
    ): RequestId =
        kotlin.runCatching {
            // The message is sent as UTF-8 bytes. The Task's request id is wrapped in RequestId,
            // and any failure yields RequestId.invalid.
            Wearable.getMessageClient(appContext)
                .sendMessage(
                    targetNodeId.id,
                    path,
                    message.encodeToByteArray(),
                )
                .await()
                .let(::RequestId)
        }.getOrElse {
            Logger.error("sendMessage onFailure : path = $path, throwable = $it")
            RequestId.invalid
        }

    /**
     * For example, with nodes [A not nearby, B nearby], passing true returns B and passing false
     * returns A. When no node qualifies, it throws NearbyNodeNotFoundException or
     * NodeNotFoundException, carrying the capability.
     */
    private suspend fun NodeType.findFirstNode(onlyNearByNode: Boolean): NodeId =
        findNodesByCapability()
            .firstOrNull { if (onlyNearByNode) it.isNearby else true }
            ?.id
            ?.let(::NodeId)
            ?: if (onlyNearByNode) throw NearbyNodeNotFoundException(capability) else throw NodeNotFoundException(capability)

    /**
     * FILTER_REACHABLE limits the result to nodes currently reachable. Every failure, including
     * the explicit throw on a null result, becomes an empty list, which findFirstNode then reports
     * as not found.
     */
    private suspend fun NodeType.findNodesByCapability(): List<Node> {
        return kotlin.runCatching {
            Wearable.getCapabilityClient(appContext)
                .getCapability(capability, CapabilityClient.FILTER_REACHABLE)
                .await()
                ?.toNodeList()
                ?: throw NodeNotFoundException(capability)
        }.getOrElse { emptyList() }
    }

    /**
     * Converts a DataEvent into an AuthEvent
     *
     * @param targetPath expected path of the data item
     */
    private fun DataEvent.toDataItemEvent(targetPath: String): AuthEvent? {
        // Repeats the path checks so the conversion stands on its own; a missing or different path
        // yields null.
        val path = dataItem.uri.path
        if (path == null) {
            Logger.debug("DataEvent:Changed - path is empty.")
            return null
        }
        if (targetPath != path) {
            Logger.debug("DataEvent:Changed - path is different.")
            return null
        }

        return when (type) {
            DataEvent.TYPE_CHANGED -> {
                val dataMap = DataMapItem.fromDataItem(dataItem).dataMap
                AuthEvent.Changed(path, dataMap)
            }

            // A deleted item's DataMap is still read and passed on, so Deleted carries the same
            // path-and-map shape as Changed.
            DataEvent.TYPE_DELETED -> {
                val dataMap = DataMapItem.fromDataItem(dataItem).dataMap
                AuthEvent.Deleted(path, dataMap)
            }

            else -> {
                Logger.debug("DataEvent:Unknown - type : ${type}")
                null
            }
        }
    }
}
