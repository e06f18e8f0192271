package com.pririnor.payapp.core.wear.domain

import com.google.android.gms.wearable.MessageOptions
import com.pririnor.payapp.core.wear.domain.entity.NodeType
import datalayer.DataMap
import kotlinx.coroutines.flow.Flow
import app.wear.auth.AuthEvent
import app.wear.auth.NodeId
import app.wear.auth.RequestId

interface WearClient {
    /**
     * The message defaults to empty, so a call can carry only the path.
     */
    suspend fun sendMessage(targetNodeId: String, path: String, message: String = "", options: MessageOptions? = null): RequestId
    fun observeMessages(path: String): Flow<String>
    /**
     * Sharing is non-urgent unless the caller passes urgent = true.
     */
    suspend fun shareData(targetNodeId: String, path: String, dataMap: DataMap, urgent: Boolean = false)
    /**
     * Nullable result, so callers must handle having no DataMap.
     */
    suspend fun getData(targetNodeId: String, path: String): DataMap?
    suspend fun removeData(targetNodeId: String, path: String)
    fun observeEvents(targetNodeId: String, path: String): Flow<AuthEvent>

    suspend fun getLocalNode(): NodeId?
    fun observeNode(nodeType: NodeType): Flow<NodeId?>
    fun observeNodes(nodeType: NodeType): Flow<List<NodeId>>
    suspend fun findFirstNode(nodeType: NodeType): NodeId?
    suspend fun findNode(nodeType: NodeType): NodeId?
}
