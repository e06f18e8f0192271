package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody as Request
import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Sends the help credential verification result, leaving the session id at its default.
 */
class RemoteRequestVerifyHelpCredentialLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
    private val value: String,
    private val body: Request,
) {
    /**
     * Key and value share one type; only the named arguments keep challenge and urlb20 apart.
     */
    suspend operator fun invoke() =
        owner.api.verifyCredential(
            m = key,
            sessionKey = value,
            requestBody = body,
        )
}
