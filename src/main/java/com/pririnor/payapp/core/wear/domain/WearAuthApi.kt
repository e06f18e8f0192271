/*
 * Declares the contract for per-node auth data storage, node lookup, and a four-step auth exchange
 * with a host node. Auth data for a given node can be observed as a flow, read, saved, removed or
 * cleared. Each step (start auth UI, authorize, register, authenticate) has a call that takes the
 * host node and a param and returns a result, plus a handler for the matching response model. The
 * nested objects fix the channel names and message paths that both sides must agree on.
 */
package com.pririnor.payapp.core.wear.domain

import com.pririnor.payapp.core.wear.data.model.AuthenticateResponse
import com.pririnor.payapp.core.wear.data.model.AuthorizeResponse
import com.pririnor.payapp.core.wear.data.model.RegisterResponse
import com.pririnor.payapp.core.wear.data.model.StartAuthUIResponse
import com.pririnor.payapp.core.wear.domain.entity.AuthData
import kotlinx.coroutines.flow.Flow
import app.wear.auth.AuthenticateParam
import app.wear.auth.AuthenticateResult
import app.wear.auth.AuthorizeParam
import app.wear.auth.AuthorizeResult
import app.wear.auth.NodeId
import app.wear.auth.RegisterParam
import app.wear.auth.RegisterResult
import app.wear.auth.StartAuthUIParam
import app.wear.auth.StartAuthUIResult

interface WearAuthApi {
    fun observeAuthData(targetNodeId: NodeId): Flow<AuthData>
    suspend fun removeAuthData(targetNodeId: NodeId)
    suspend fun getAuthData(targetNodeId: NodeId): AuthData
    suspend fun saveAuthData(targetNodeId: NodeId, authData: AuthData)

    /**
     * The host lookups throw when no node qualifies rather than return null.
     */
    suspend fun discoverFirstNearbyHostNode(): NodeId
    suspend fun discoverFirstHostNode(): NodeId
    suspend fun getCurrentNodeId(): NodeId
    fun observeConnectedNodes(): Flow<List<NodeId>>
    /**
     * Emits at most one node at a time as a nullable value, where observeConnectedNodes emits
     * whole lists.
     */
    fun observeConnectedNode(): Flow<NodeId?>

    suspend fun clearAuthData(targetNodeId: NodeId): Boolean
    suspend fun startAuthUI(hostNodeId: NodeId, param: StartAuthUIParam): StartAuthUIResult
    suspend fun authorizeClient(hostNodeId: NodeId, param: AuthorizeParam): AuthorizeResult
    suspend fun registerClient(hostNodeId: NodeId, param: RegisterParam): RegisterResult
    suspend fun authenticateClient(hostNodeId: NodeId, param: AuthenticateParam): AuthenticateResult

    suspend fun handleStartAuthUiResponse(response: StartAuthUIResponse)
    suspend fun handleAuthorizeResponse(response: AuthorizeResponse)
    suspend fun handleRegisterResponse(response: RegisterResponse)
    suspend fun handleAuthenticateResponse(response: AuthenticateResponse)

    /**
     * Each auth step gets its own request and response path under /auth/<step>/, so the sending
     * and listening sides of one step must use the same pair.
     */
    object ManageAuthChannel {
        const val NAME = "pay_app_manage_auth"

        object AuthPaths {
            object StartAuthUiPaths {
                const val REQUEST_PATH = "/auth/start-auth-ui/request"
                const val RESPONSE_PATH = "/auth/start-auth-ui/response"
            }
            object AuthorizePaths {
                const val REQUEST_PATH = "/auth/authorize/request"
                const val RESPONSE_PATH = "/auth/authorize/response"
            }
            object RegisterPaths {
                const val REQUEST_PATH = "/auth/register/request"
                const val RESPONSE_PATH = "/auth/register/response"
            }
            object AuthenticatePaths {
                const val REQUEST_PATH = "/auth/authenticate/request"
                const val RESPONSE_PATH = "/auth/authenticate/response"
            }
        }

        // A single path with no request/response split, kept apart from the step paths.
        object AuthDataPaths {
            const val PATH = "/auth/data"
        }
    }

    /**
     * Carries only a channel name, with no paths.
     */
    object HandheldChannel {
        const val NAME = "pay_app_handheld"
    }

    object WearableChannel {
        const val NAME = "pay_app_wearable"
    }

}
