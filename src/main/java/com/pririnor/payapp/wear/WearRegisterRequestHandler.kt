/*
 * Registers a watch. It decodes the request, makes a new symmetric cipher, stores it with the
 * watch's public key under the node id, and answers with the cipher encrypted for that key. The
 * answer also carries auth data sealed with the new cipher. The watch unseals that auth data once
 * it has decrypted the cipher with its private key.
 */
package com.pririnor.payapp.wear

import com.google.android.gms.wearable.MessageEvent
import com.pririnor.payapp.common.wear.DeviceRegistrationInfo
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.core.secure.AsymmetricCipherSuit
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.data.model.RegisterRequest
import com.pririnor.payapp.core.wear.data.model.RegisterResponse
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.wear.support.AuthDataUtil
import app.di.factory.DispatcherProvider
import app.http3.DeviceInfo2
import logging.Logger

/**
 * A watch asks to be registered: the phone makes the watch its own cipher, keeps it for the node and
 * answers with the cipher sealed with the watch's public key, and the auth data when the phone is
 * logged in. A phone that is logged out answers -900, a failure -999.
 */
class WearRegisterRequestHandler(
    private val dispatcherProvider: DispatcherProvider,
    private val authSession: AuthSession,
    private val deviceInfo: DeviceInfo2,
    private val authApi: WearAuthApi,
    private val asymmetricCipherSuit: AsymmetricCipherSuit,
    private val symmetricCipherSuit: SymmetricCipherSuit,
    private val deviceRegistrationStore: DeviceRegistrationStore,
    private val userStatusStore: WearUserStatusStore,
) : WearMessageHandler {

    override suspend fun onMessageReceived(messageEvent: MessageEvent) {
        val request = decodeMessage<RegisterRequest>(messageEvent)
        val clientNodeId = request?.clientNodeId ?: messageEvent.sourceNodeId
        val response = runCatching {
            // A request that does not decode fails with -999. The other handlers can fall back to
            // the sender's node id, but here the public key inside the request is required.
            if (request == null) {
                return@runCatching failure(clientNodeId, messageEvent, RegisterResponse.ERROR_CODE_NEG_999)
            }
            // A logged-out phone stores nothing and answers -900, so no registration exists until
            // the user logs in.
            if (authSession.authenticatedOrNull() == null) {
                return@runCatching failure(clientNodeId, messageEvent, RegisterResponse.ERROR_CODE_NEG_900)
            }
            // A fresh cipher is generated on every register request, even for a node that
            // registered before.
            val cipherInfo = symmetricCipherSuit.generateCipherInfo()
            // The registration is stored before the answer is built. If encryption or the auth
            // data then throws, the entry stays stored while the watch receives -999.
            deviceRegistrationStore.putDeviceRegistrationInfo(
                DeviceRegistrationInfo(nodeId = clientNodeId, publicKey = request.publicKey, cipherInfo = cipherInfo)
            )
            RegisterResponse(
                clientNodeId = clientNodeId,
                requestId = messageEvent.requestId,
                encryptedCipherInfo = encryptedCipherInfo(asymmetricCipherSuit, request, cipherInfo),
                authData = AuthDataUtil.makeAuthDataOrNull(
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    deviceInfo = deviceInfo,
                    symmetricCipherSuit = symmetricCipherSuit,
                    cipherInfo = cipherInfo,
                    userStatusStore = userStatusStore,
                ),
            )
        }.getOrElse {
            Logger.error("Failed to register the watch $clientNodeId. $it")
            failure(clientNodeId, messageEvent, RegisterResponse.ERROR_CODE_NEG_999)
        }
        authApi.handleRegisterResponse(response)
    }

    /**
     * Failure answers carry no encrypted cipher, so the watch gets nothing it could decrypt.
     */
    private fun failure(clientNodeId: String, messageEvent: MessageEvent, errorCode: Int) =
        RegisterResponse(errorCode, clientNodeId, messageEvent.requestId, encryptedCipherInfo = null)
}
