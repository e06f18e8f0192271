/*
 * Answers a watch's request for leave to pay and sends the answer through WearAuthApi. The checks
 * run in order: node registration, the phone's login, then the user's pay status. Only a NORMAL
 * status gets auth data sealed with the node's stored cipher. Each answer carries the status code,
 * so the watch learns the reason for a refusal. An exception in any step becomes -999 with status
 * UNDETERMINED.
 */
package com.pririnor.payapp.wear

import android.content.Context
import com.google.android.gms.wearable.MessageEvent
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.data.model.AuthorizeRequest
import com.pririnor.payapp.core.wear.data.model.AuthorizeResponse
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.wear.support.AuthDataUtil
import app.di.factory.DispatcherProvider
import app.http3.DeviceInfo2
import app.wear.auth.NodeId
import logging.Logger

/**
 * A registered watch asks leave to pay: granted (with the sealed auth data) only while the phone's user
 * is a pay member in the normal state; otherwise the answer is -3 with the user's status. A watch the
 * phone has not registered gets -1, a logged-out phone -2, a failure -999.
 */
class WearAuthorizeRequestHandler(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val authSession: AuthSession,
    private val deviceInfo: DeviceInfo2,
    private val authApi: WearAuthApi,
    private val symmetricCipherSuit: SymmetricCipherSuit,
    private val deviceRegistrationStore: DeviceRegistrationStore,
    private val userStatusStore: WearUserStatusStore,
) : WearMessageHandler {

    override suspend fun onMessageReceived(messageEvent: MessageEvent) {
        val clientNodeId = decodeMessage<AuthorizeRequest>(messageEvent)?.clientNodeId ?: messageEvent.sourceNodeId
        fun answer(errorCode: Int, userStatus: PayUserStatus) =
            AuthorizeResponse(errorCode, clientNodeId, messageEvent.requestId, userStatus.code)
        val response = runCatching {
            val registration = deviceRegistrationStore.getDeviceRegistrationInfo(NodeId(clientNodeId))
                ?: return@runCatching answer(AuthorizeResponse.ERROR_UNKNOWN, PayUserStatus.UNDETERMINED)
            if (authSession.authenticatedOrNull() == null) {
                return@runCatching answer(AuthorizeResponse.ERROR_INVALID_REQUEST, PayUserStatus.UNDETERMINED)
            }
            // The status is synced before it is read, so the check below uses the value after that
            // sync. A failed sync ends in the -999 answer.
            userStatusStore.syncUserStatus()
            val userStatus = userStatusStore.getUserStatus()
            // Any status but NORMAL, UNDETERMINED included, is refused with ERROR_SERVER and that
            // status.
            if (userStatus != PayUserStatus.NORMAL) {
                return@runCatching answer(AuthorizeResponse.ERROR_SERVER, userStatus)
            }
            answer(AuthorizeResponse.NO_ERROR, userStatus).copy(
                authData = AuthDataUtil.makeAuthData(
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    deviceInfo = deviceInfo,
                    symmetricCipherSuit = symmetricCipherSuit,
                    cipherInfo = registration.cipherInfo,
                    userStatusStore = userStatusStore,
                )
            )
        }.getOrElse {
            Logger.error("Failed to authorize the watch $clientNodeId. $it")
            answer(AuthorizeResponse.ERROR_UNSPECIFIED, PayUserStatus.UNDETERMINED)
        }
        // Called once per message. Like the other handlers, an exception thrown while sending is
        // not caught here.
        authApi.handleAuthorizeResponse(response)
    }
}
