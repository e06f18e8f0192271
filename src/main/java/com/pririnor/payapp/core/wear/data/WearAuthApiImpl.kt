/*
 * Carries the watch-side authentication exchange with a handheld node over the Wearable message
 * and data layers, plus the matching replies sent back to the client. Each client call encodes a
 * request as JSON, sends it to the host on a request path, then waits up to five seconds for the
 * first message on the paired response path whose requestId matches the one the send returned.
 * That reply is decoded and either turned into a result or thrown as an exception. The handle
 * methods send a reply to the node named by its clientNodeId on that same response path. Auth data
 * lives as a shared DataMap under "/auth/data" and is read back through fromBundle2.
 */
package com.pririnor.payapp.core.wear.data

import androidx.core.os.bundleOf
import message.RequestIdHolder
import app.wear.auth.AuthenticateParam
import app.wear.auth.AuthenticateResult
import app.wear.auth.AuthorizeParam
import app.wear.auth.AuthorizeResult
import app.wear.auth.NodeId
import app.wear.auth.RegisterParam
import app.wear.auth.RegisterResult
import app.wear.auth.RequestId
import app.wear.auth.StartAuthUIParam
import app.wear.auth.StartAuthUIResult
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.wear.data.model.AuthUIStatus
import com.pririnor.payapp.core.wear.data.model.AuthenticateRequest
import com.pririnor.payapp.core.wear.data.model.AuthenticateResponse
import com.pririnor.payapp.core.wear.data.model.AuthorizeRequest
import com.pririnor.payapp.core.wear.data.model.AuthorizeResponse
import com.pririnor.payapp.core.wear.data.model.RegisterRequest
import com.pririnor.payapp.core.wear.data.model.RegisterResponse
import com.pririnor.payapp.core.wear.data.model.StartAuthUIRequest
import com.pririnor.payapp.core.wear.data.model.StartAuthUIResponse
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.core.wear.domain.WearClient
import com.pririnor.payapp.core.wear.domain.entity.AuthData
import com.pririnor.payapp.core.wear.domain.entity.NodeType
import com.pririnor.payapp.core.wear.exception.AuthDataNotFoundException
import com.pririnor.payapp.core.wear.exception.AuthenticateFailedException
import com.pririnor.payapp.core.wear.exception.AuthorizeFailedException
import com.pririnor.payapp.core.wear.exception.RegisterFailedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import com.google.android.gms.wearable.DataMap

internal class WearAuthApiImpl @javax.inject.Inject constructor(
    private val wearApi: WearClient
) : WearAuthApi {
    companion object {
        /**
         * Bounds every waitForResponseMessage call. A reply that has not arrived within 5,000 ms
         * ends the wait with the coroutine timeout exception instead of suspending forever.
         */
        private const val timeoutMillis = 5_000L
    }

    /**
     * The nearby and non-nearby variants differ only in which WearClient discovery call they use;
     * both filter to handheld nodes.
     */
    override suspend fun discoverFirstNearbyHostNode(): NodeId =
        wearApi.discoverFirstNearbyNode(NodeType.TYPE_HANDHELD)

    override suspend fun discoverFirstHostNode(): NodeId =
        wearApi.discoverFirstNode(NodeType.TYPE_HANDHELD)

    override suspend fun getCurrentNodeId(): NodeId =
        wearApi.getCurrentNodeId()

    /**
     * Emits a single nullable node, or a list of nodes in the next method, so callers can react to
     * a handheld appearing or going away.
     */
    override fun observeConnectedNode(): Flow<NodeId?> =
        wearApi.observeNearbyNodes(NodeType.TYPE_HANDHELD)

    override fun observeConnectedNodes(): Flow<List<NodeId>> =
        wearApi.observeNodes(NodeType.TYPE_HANDHELD)

    override suspend fun startAuthUI(hostNodeId: NodeId, param: StartAuthUIParam): StartAuthUIResult {
        // The request carries only the client's own node id, which the host echoes back as
        // clientNodeId so that handleStartAuthUiResponse can address the reply.
        val request = StartAuthUIRequest(param.clientNodeId.id)
        val requestData = json.encodeToString(request)

        val requestId = wearApi
            .sendMessage(hostNodeId, "/auth/start-auth-ui/request", requestData)
        // The response path is paired with the request path, and the id returned by sendMessage is
        // what ties this reply to this request when several are in flight.
        val response: StartAuthUIResponse = waitForResponseMessage("/auth/start-auth-ui/response", requestId)

        // The raw currentStatus from the wire is converted through AuthUIStatus.fromValue;
        // statusDetail is passed on unchanged.
        return StartAuthUIResult(
            clientNodeId = response.clientNodeId,
            currentStatus = AuthUIStatus.fromValue(response.currentStatus),
            statusDetail = response.statusDetail
        )
    }

    override suspend fun handleStartAuthUiResponse(response: StartAuthUIResponse) {
        val responseData = json.encodeToString(response)
        // The reply goes to whichever node the response names, not to the sender of this call, so
        // clientNodeId must be filled in before this is called.
        val nodeId = NodeId(response.clientNodeId)
        wearApi.sendMessage(nodeId, "/auth/start-auth-ui/response", responseData)
    }

    override suspend fun authorizeClient(hostNodeId: NodeId, param: AuthorizeParam): AuthorizeResult {
        val request = AuthorizeRequest(param.clientNodeId.id)
        val requestData = json.encodeToString(request)

        val requestId = wearApi
            .sendMessage(hostNodeId, "/auth/authorize/request", requestData)
        val response: AuthorizeResponse = waitForResponseMessage("/auth/authorize/response", requestId)
        if (!response.isSuccess) {
            // Two error codes are remapped to other exception types with fixed codes. For example,
            // errorCode -1 throws RegisterFailedException(-901) and -2 throws
            // AuthenticateFailedException(-900), while any other code keeps its value and carries
            // userStatus.
            when (response.errorCode) {
                -1 -> {
                    throw RegisterFailedException(-901)
                }
                -2 -> {
                    throw AuthenticateFailedException(-900)
                }
                else -> {
                    throw AuthorizeFailedException(response.errorCode, userStatus = response.userStatus)
                }
            }
        }
        // A reply marked successful but lacking authData still fails, reusing the reply's
        // errorCode with a message naming the missing field.
        val authData = response.authData ?: throw AuthorizeFailedException(response.errorCode, "authData = null")
        return AuthorizeResult(response.clientNodeId, authData)
    }

    override suspend fun handleAuthorizeResponse(response: AuthorizeResponse) {
        val responseData = json.encodeToString(response)
        val nodeId = NodeId(response.clientNodeId)
        wearApi.sendMessage(nodeId, "/auth/authorize/response", responseData)
    }

    override suspend fun authenticateClient(hostNodeId: NodeId, param: AuthenticateParam): AuthenticateResult {
        val request = AuthenticateRequest(param.clientNodeId.id)
        val requestData = json.encodeToString(request)

        val requestId = wearApi.sendMessage(hostNodeId, "/auth/authenticate/request", requestData)
        val response: AuthenticateResponse = waitForResponseMessage("/auth/authenticate/response", requestId)

        if (!response.isSuccess) {
            // Here errorCode -1 maps to RegisterFailedException(-900), which differs from
            // authorizeClient's -901. Every other code stays an AuthenticateFailedException with
            // the original value.
            if (response.errorCode == -1) {
                throw RegisterFailedException(-900)
            } else {
                throw AuthenticateFailedException(response.errorCode)
            }
        }

        val authData = response.authData ?: throw AuthenticateFailedException(response.errorCode, "authData = null")
        return AuthenticateResult(response.clientNodeId, authData)
    }

    override suspend fun handleAuthenticateResponse(response: AuthenticateResponse) {
        val responseData = json.encodeToString(response)
        val nodeId = NodeId(response.clientNodeId)
        wearApi.sendMessage(nodeId, "/auth/authenticate/response", responseData)
    }

    override suspend fun registerClient(hostNodeId: NodeId, param: RegisterParam): RegisterResult {
        // Registration is the only request that carries more than the client node id; the public
        // key travels with it.
        val request = RegisterRequest(param.clientNodeId.id, param.publicKey)
        val requestData = json.encodeToString(request)

        val requestId = wearApi
            .sendMessage(hostNodeId, "/auth/register/request", requestData)
        val response: RegisterResponse = waitForResponseMessage("/auth/register/response", requestId)
        // Unlike the other responses, RegisterResponse exposes success as a function. A failed
        // reply passes its errorCode straight into RegisterFailedException.
        if (!response.isSuccess()) {
            throw RegisterFailedException(response.errorCode)
        }
        // A successful reply must include encryptedCipherInfo, while authData is passed through as
        // whatever the reply holds.
        val cipherInfo = response.encryptedCipherInfo ?: throw RuntimeException("cipherInfo = null.")
        return RegisterResult(response.clientNodeId, cipherInfo, response.authData)
    }

    override suspend fun handleRegisterResponse(response: RegisterResponse) {
        val responseData = json.encodeToString(response)
        val nodeId = NodeId(response.clientNodeId)
        wearApi.sendMessage(nodeId, "/auth/register/response", responseData)
    }

    override suspend fun saveAuthData(targetNodeId: NodeId, authData: AuthData) {
        val bundle = bundleOf(
            "idNo" to authData.idNo,
            "encryptedUserId" to authData.encryptedUserId,
            "isAdult" to authData.isAdult,
            "encryptedCookie" to authData.encryptedCookie,
            "userStatus" to authData.userStatus,
            "encryptedDeviceId" to authData.encryptedDeviceId,
        )
        // encryptedDeviceId is optional on read, so data stored without it reads back
        // with the empty default from fromBundle2.
        val dataMap = DataMap.fromBundle(bundle)
        // The stored keys must match the ones fromBundle2 reads, so renaming one here breaks
        // reading previously shared data.
        wearApi.shareData(targetNodeId, "/auth/data", dataMap, true)
    }

    override suspend fun removeAuthData(targetNodeId: NodeId) {
        // Removes the same "/auth/data" item that saveAuthData writes and getAuthData and
        // observeAuthData read.
        wearApi.removeShardData(targetNodeId, "/auth/data")
    }

    override suspend fun getAuthData(targetNodeId: NodeId): AuthData {
        // A missing item becomes AuthDataNotFoundException with the node id in the message rather
        // than a null result.
        val dataMap = wearApi.receiveSharedData(targetNodeId, "/auth/data")
            ?: throw AuthDataNotFoundException("Can not find target node id : $targetNodeId")
        return AuthData.fromBundle2(dataMap)
    }

    /**
     * Every emission of shared data is parsed with fromBundle2, so a stored item lacking a
     * required key makes the flow throw instead of skipping it.
     */
    override fun observeAuthData(targetNodeId: NodeId): Flow<AuthData> =
        wearApi
            .observeSharedData(targetNodeId, "/auth/data")
            .map { AuthData.fromBundle2(it.dataMap) }

    override suspend fun clearAuthData(targetNodeId: NodeId): Boolean {
        // Returns true whenever the removal call completes without throwing; it does not report
        // whether anything was stored.
        wearApi.removeShardData(targetNodeId, "/auth/data")
        return true
    }

    private fun AuthData.Companion.fromBundle2(data: DataMap): AuthData {
        // Each required key throws AuthDataNotFoundException when absent, so the first missing
        // field names itself in the message.
        val idNo = data.get<String>("idNo") ?: throw AuthDataNotFoundException("Incompatible auth data : idNo not found")
        val encryptedUserId = data.get<String>("encryptedUserId") ?: throw AuthDataNotFoundException("Incompatible auth data : encryptedUserId not found")
        val isAdult = data.get<Boolean>("isAdult") ?: throw AuthDataNotFoundException("Incompatible auth data : isAdult not found")
        val encryptedCookie = data.get<String>("encryptedCookie") ?: throw AuthDataNotFoundException("Incompatible auth data : encryptedCookie not found")
        val encryptedDeviceId = data.get<String>("encryptedDeviceId") ?: ""
        val userStatus = data.get<Int>("userStatus") ?: throw AuthDataNotFoundException("Incompatible auth data : userStatus not found")
        // Arguments are positional, and encryptedDeviceId comes before userStatus here even though
        // the keys are read in a different order.
        return AuthData(idNo, encryptedUserId, isAdult, encryptedCookie, encryptedDeviceId, userStatus)
    }

    // Waits for the first response on the path that answers the given request.
    private suspend inline fun <reified T : RequestIdHolder> waitForResponseMessage(path: String, requestId: RequestId): T =
        withTimeout(timeoutMillis) {
            // Messages on the path are decoded before the id check, so a reply to another request
            // is decoded and then skipped. A body that fails to decode ends the wait with the
            // serialization exception. T must be reified because decodeFromString needs the
            // concrete type at runtime.
            wearApi.observeMessage(path)
                .map { json.decodeFromString<T>(it) }
                .first { it.requestId == requestId.id }
        }
}
