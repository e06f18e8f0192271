/*
 * Implements PublicKeyDataSource as a read-only remote source: fetchPublicKey calls
 * BFFPublicKeyApi and validates the response, while savePublicKey and clearPublicKey throw
 * UnsupportedOperationException. Its checks match BFFPublicKeyRemoteStore, so both reject the same
 * responses.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import com.pririnor.welritec.core.bff.BFFException
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKey
import com.pririnor.welritec.core.bff.cipher.asymmetric.PublicKeyDataSource

internal class RemoteBFFPublicKeyDataSource(
    private val bffPublicKeyApi: BFFPublicKeyApi,
) : PublicKeyDataSource {
    override suspend fun fetchPublicKey(): BFFPublicKey {
        val response = bffPublicKeyApi.fetchPublicKey()
        // A success code with a fail code in the result still counts as a failure
        if (response.code != "00" || response.result?.failCode != null) {
            // The thrown message carries only the top-level code and message, not the result's
            // failCode or message.
            throw BFFException("code = ${response.code}, message = ${response.message}")
        }

        val resultData = response.result ?: throw BFFException("Empty Result")
        val authKey = resultData.authKey ?: throw BFFException("Cannot find authKey in the response")
        val authVersion = resultData.authVersion ?: throw BFFException("Cannot find authVersion in the response")

        return BFFPublicKey(
            authVersion = authVersion,
            authKey = authKey
        )
    }

    /**
     * Writes are not supported here, so any call to savePublicKey or clearPublicKey ends in an
     * exception.
     */
    override suspend fun savePublicKey(publicKey: BFFPublicKey) {
        throw UnsupportedOperationException()
    }

    override suspend fun clearPublicKey() {
        throw UnsupportedOperationException()
    }
}
