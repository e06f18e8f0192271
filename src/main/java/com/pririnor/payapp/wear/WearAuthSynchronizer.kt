/*
 * Keeps the auth data stored on registered wearable nodes in step with the phone's auth state.
 * start launches a collector of the session's auth state on the application scope. When the user
 * is authenticated, it pushes freshly built AuthData to every registered node and then follows the
 * user status flow, pushing again on each emission. When the user is unauthenticated, it stops
 * that status follower and clears the data on every registered node. The job field is the state
 * shared between these branches.
 */
package com.pririnor.payapp.wear

import android.content.Context
import auth.session2.AuthState
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.core.wear.domain.entity.AuthData
import com.pririnor.payapp.core.wear.support.GoogleApiUtil
import com.pririnor.payapp.wear.support.AuthDataUtil
import coroutine.AppCoroutineScope
import app.http3.DeviceInfo2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import app.wear.auth.NodeId

class WearAuthSynchronizer @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val applicationScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val authSession: AuthSession,
    private val deviceInfo: DeviceInfo2,
    private val authApi: WearAuthApi,
    private val symmetricCipherSuit: SymmetricCipherSuit,
    private var deviceRegistrationStore: DeviceRegistrationStore,
    private val userStatusStore: WearUserStatusStore,
) {
    /**
     * Holds the status-follower coroutine; it is null before the first authentication and after
     * sign-out.
     */
    private var job: Job? = null

    /**
     * Each call launches another auth-state collector. Its Job is discarded, so the collector
     * lives until the application scope ends.
     */
    fun start() {
        observeAuthState()
    }

    /**
     * Returns without touching any node when the API check fails. A single runCatching wraps the
     * whole loop, so the first node that throws stops clearing for the rest and only one error is
     * logged.
     */
    suspend fun clearAuthFromRegisteredClients() {
        if (!GoogleApiUtil.isApiAvailable(appContext)) {
            Logger.error("WearAuthSynchronizer - clearAuthFromRegisteredClients. Google Api is unavailable.")
            return
        }
        runCatching {
            deviceRegistrationStore.getAllDeviceRegistrationInfo().forEach {
                authApi.clearAuthData(NodeId(it.nodeId))
            }
        }.onSuccess {
            Logger.debug("WearAuthSynchronizer - clearAuthFromRegisteredClients has been done successfully.")
        }.onFailure {
            Logger.error("WearAuthSynchronizer - Failed to clearAuthFromRegisteredClients. $it")
        }
    }

    private fun observeAuthState(): Job = applicationScope.launch {
        authSession.authStateFlow()
            .shareIn(this, SharingStarted.WhileSubscribed())
            .collect { authState ->
                Logger.debug("WearAuthSynchronizer - observeAuthState - $authState.")
                // On authentication, the sync runs before the status follower is restarted.
                // Cancelling the old job first means a repeat authentication does not leave two
                // followers running.
                when (authState) {
                    is AuthState.Authenticated -> {
                        syncAuthToRegisteredClients()
                        job?.cancel()
                        job = observeUserStatus()
                    }

                    is AuthState.Unauthenticated -> {
                        // The follower is cancelled before clearing, so a status emission cannot
                        // start another push. Sync's own authenticated check also skips that case.
                        job?.cancel()
                        job = null
                        clearAuthFromRegisteredClients()
                    }
                }
            }
    }

    /**
     * Every status emission triggers a full resync to all registered nodes. This runs until the
     * auth-state branch cancels the job.
     */
    private fun observeUserStatus(): Job = applicationScope.launch {
        userStatusStore.statusFlow
            .shareIn(this, SharingStarted.WhileSubscribed())
            .collect {
                Logger.debug("WearAuthSynchronizer - observeUserStatus - $it. start sync auth to registered clients.")
                syncAuthToRegisteredClients()
            }
    }

    /**
     * 등록된 모든 클라이언트에 [AuthData]를 생성하여 전파합니다.
     */
    private suspend fun syncAuthToRegisteredClients() {
        Logger.debug("WearAuthSynchronizer - syncAuthToRegisteredClients. (Will call userStatusStore getter)")

        // The status refresh runs before the authentication check, so it also happens while signed
        // out.
        userStatusStore.syncUserStatus()

        if (authSession.authenticatedOrNull() == null) {
            Logger.debug("WearAuthSynchronizer - syncAuthToRegisteredClients. Skip sync auth. Unauthenticated.")
            return
        }

        if (!GoogleApiUtil.isApiAvailable(appContext)) {
            Logger.error("WearAuthSynchronizer - syncAuthToRegisteredClients. Google Api is unavailable.")
            return
        }

        // Failures are caught per node, so an empty node id or a build or save error is logged and
        // the loop goes on to the next node.
        deviceRegistrationStore.getAllDeviceRegistrationInfo().forEach { deviceRegistrationInfo ->
            runCatching {
                // 유효한 nodeId인지 먼저 검증하고 진행합니다.
                if (deviceRegistrationInfo.nodeId == NodeId.empty.id) {
                    throw IllegalStateException("InvalidNodeId")
                }

                // AuthData is built again for each node from that node's own cipherInfo rather
                // than shared across nodes.
                val authData =
                    AuthDataUtil.makeAuthData(
                        dispatcherProvider = dispatcherProvider,
                        authSession = authSession,
                        deviceInfo = deviceInfo,
                        symmetricCipherSuit = symmetricCipherSuit,
                        cipherInfo = deviceRegistrationInfo.cipherInfo,
                        userStatusStore = userStatusStore
                    )
                authApi.saveAuthData(NodeId(deviceRegistrationInfo.nodeId), authData)
                Logger.debug("WearAuthSynchronizer - syncAuthToRegisteredClients. Put AuthData for ${deviceRegistrationInfo.nodeId}")
            }.onFailure {
                Logger.error("WearAuthSynchronizer - syncAuthToRegisteredClients. Failed to put AuthData for ${deviceRegistrationInfo.nodeId}. $it")
            }
        }
    }
}
