/*
 * Declares the low-level transport to other nodes: one-way messages on a path, data maps shared,
 * read, removed or observed per node and path, and node lookup filtered by NodeType.
 */
package com.pririnor.payapp.core.wear.domain

import com.google.android.gms.wearable.MessageOptions
import com.pririnor.payapp.core.wear.domain.entity.NodeType
import com.google.android.gms.wearable.DataMap
import kotlinx.coroutines.flow.Flow
import app.wear.auth.AuthEvent
import app.wear.auth.NodeId
import app.wear.auth.RequestId

interface WearClient {
    /**
     * Message defaults to empty and options to null, so a call with only a node and a path is
     * valid.
     */
    suspend fun sendMessage(targetNodeId: NodeId, path: String, message: String = "", options: MessageOptions? = null): RequestId
    fun observeMessage(path: String): Flow<String>
    suspend fun shareData(targetNodeId: NodeId, path: String, dataMap: DataMap, urgent: Boolean = false)
    /**
     * The result is nullable, unlike the discovery calls, which return a NodeId directly.
     */
    suspend fun receiveSharedData(targetNodeId: NodeId, path: String): DataMap?
    suspend fun removeShardData(targetNodeId: NodeId, path: String)
    fun observeSharedData(targetNodeId: NodeId, path: String): Flow<AuthEvent>

    suspend fun getCurrentNodeId(): NodeId
    fun observeNearbyNodes(nodeType: NodeType): Flow<NodeId>
    fun observeNodes(nodeType: NodeType): Flow<List<NodeId>>
    suspend fun discoverFirstNode(nodeType: NodeType): NodeId
    suspend fun discoverFirstNearbyNode(nodeType: NodeType): NodeId
}
