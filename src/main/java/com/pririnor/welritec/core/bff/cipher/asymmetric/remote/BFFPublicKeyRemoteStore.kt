/*
 * Fetches the public key through BFFPublicKeyApi and returns it as a BFFPublicKey, throwing
 * BFFException on any failure.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import com.pririnor.welritec.core.bff.BFFException
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKey

class BFFPublicKeyRemoteStore(
    val bffPublicKeyApi: BFFPublicKeyApi,
) {
    suspend fun getPublicKey(): BFFPublicKey {
        val response = bffPublicKeyApi.fetchPublicKey()
        // A success code with a fail code in the result still counts as a failure
        if (response.code != "00" || response.result?.failCode != null) {
            // Only the top-level code and message are reported, not the result's failCode or
            // message.
            throw BFFException("code = ${response.code}, message = ${response.message}")
        }

        // Null result, authKey and authVersion are checked in that order, each with its own
        // message.
        val resultData = response.result ?: throw BFFException("Empty Result")
        val authKey = resultData.authKey ?: throw BFFException("Cannot find authKey in the response")
        val authVersion = resultData.authVersion ?: throw BFFException("Cannot find authVersion in the response")

        return BFFPublicKey(
            authVersion = authVersion,
            authKey = authKey
        )
    }
}
