/*
 * Answers a watch's authentication request and sends the answer through WearAuthApi. The sending
 * node is looked up in the registration store first and the phone's login is checked second. Only
 * then is the auth data sealed with the cipher kept for that node. Every path, including an
 * exception thrown in those steps, ends in exactly one handleAuthenticateResponse call.
 */
package com.pririnor.payapp.wear

import android.content.Context
import com.google.android.gms.wearable.MessageEvent
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.data.model.AuthenticateRequest
import com.pririnor.payapp.core.wear.data.model.AuthenticateResponse
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.wear.support.AuthDataUtil
import app.di.factory.DispatcherProvider
import app.http3.DeviceInfo2
import app.wear.auth.NodeId
import logging.Logger

/**
 * A registered watch asks for the phone's login: the answer carries the auth data sealed with the
 * watch's cipher. A watch the phone has not registered gets -1 (the watch registers again), a logged-out
 * phone -2, a failure -999.
 */
class WearAuthenticateRequestHandler(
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
        // When the message does not decode, the sender's own node id stands in, so even a failure
        // answer is addressed.
        val clientNodeId = decodeMessage<AuthenticateRequest>(messageEvent)?.clientNodeId ?: messageEvent.sourceNodeId
        // Every answer carries the same node id and the incoming requestId, which lets the watch
        // match the reply to its request.
        fun answer(errorCode: Int) = AuthenticateResponse(errorCode, clientNodeId, messageEvent.requestId)
        val response = runCatching {
            // The registration is checked before the login, so an unregistered watch gets -1 even
            // when the phone is logged out.
            val registration = deviceRegistrationStore.getDeviceRegistrationInfo(NodeId(clientNodeId))
                ?: return@runCatching answer(AuthenticateResponse.ERROR_UNKNOWN)
            if (authSession.authenticatedOrNull() == null) {
                return@runCatching answer(AuthenticateResponse.ERROR_INVALID_REQUEST)
            }
            // Only the success answer gets authData. It is sealed with the cipher stored at
            // registration, which the watch holds too.
            answer(AuthenticateResponse.NO_ERROR).copy(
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
            Logger.error("Failed to authenticate the watch $clientNodeId. $it")
            answer(AuthenticateResponse.ERROR_UNSPECIFIED)
        }
        // The send sits outside runCatching, so an exception thrown while sending goes to the
        // caller.
        authApi.handleAuthenticateResponse(response)
    }
}
