/*
 * Builds an AuthData payload from the authenticated session by encrypting the user id, cookie and
 * device id hash with one cipher suite and cipher info, then attaching the stored user status code
 * and the session's idNo and isAdult. makeAuthData lets any failure propagate, while
 * makeAuthDataOrNull wraps it, logs a thrown exception and returns null instead.
 */
package com.pririnor.payapp.wear.support

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.requireAuthenticated
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.secure.CipherInfo
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.domain.entity.AuthData
import com.pririnor.payapp.wear.WearUserStatusStore
import app.http3.DeviceInfo2
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger

object AuthDataUtil {
    suspend fun makeAuthData(
        dispatcherProvider: DispatcherProvider,
        authSession: AuthSession,
        deviceInfo: DeviceInfo2,
        symmetricCipherSuit: SymmetricCipherSuit,
        cipherInfo: CipherInfo,
        userStatusStore: WearUserStatusStore,
    ): AuthData {
        // Every session field used below (userId, cookie, idNo, isAdult) comes from this one
        // authenticated value.
        val authenticated = authSession.requireAuthenticated()

        val (encryptedUserId, encryptedCookie, encryptedDeviceId) =
            withContext(dispatcherProvider.singleThreadDispatcher) {
                val encryptedUserId = symmetricCipherSuit.encryptWithInfo(
                    cipherInfo = cipherInfo,
                    message = authenticated.userId,
                )

                val encryptedCookie = symmetricCipherSuit.encryptWithInfo(
                    cipherInfo = cipherInfo,
                    message = authenticated.cookie,
                )

                val encryptedDeviceId = symmetricCipherSuit.encryptWithInfo(
                    cipherInfo = cipherInfo,
                    message = deviceInfo.deviceIdHash,
                )

                Triple(encryptedUserId, encryptedCookie, encryptedDeviceId)
            }

        // Read only after encryption finishes, on the caller's context; only its code goes into
        // AuthData.
        val userStatus: PayUserStatus = userStatusStore.getUserStatus()

        return AuthData(
            idNo = authenticated.idNo,
            encryptedUserId = encryptedUserId,
            isAdult = authenticated.isAdult,
            encryptedCookie = encryptedCookie,
            encryptedDeviceId = encryptedDeviceId,
            userStatus = userStatus.code,
        )
    }

    suspend fun makeAuthDataOrNull(
        dispatcherProvider: DispatcherProvider,
        authSession: AuthSession,
        deviceInfo: DeviceInfo2,
        symmetricCipherSuit: SymmetricCipherSuit,
        cipherInfo: CipherInfo,
        userStatusStore: WearUserStatusStore,
    ): AuthData? {
        // Anything thrown by makeAuthData, whether from requireAuthenticated, encryption or the
        // status lookup, is logged with its toString and mapped to null.
        return runCatching {
            makeAuthData(
                dispatcherProvider = dispatcherProvider,
                authSession = authSession,
                deviceInfo = deviceInfo,
                symmetricCipherSuit = symmetricCipherSuit,
                cipherInfo = cipherInfo,
                userStatusStore = userStatusStore,
            )
        }.onFailure { e ->
            Logger.e("Failed to make auth data. $e")
        }.getOrNull()
    }
}
