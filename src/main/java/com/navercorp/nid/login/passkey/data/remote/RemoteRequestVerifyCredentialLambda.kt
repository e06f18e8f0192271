package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody as Request
import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Sends the credential verification result, leaving the session id at its default.
 */
class RemoteRequestVerifyCredentialLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
    private val body: Request,
) {
    /**
     * Key is sent as challenge and body as request; the response is returned unchanged.
     */
    suspend operator fun invoke() =
        owner.api.verifyCredential(
            svctype = key,
            requestBody = body,
        )
}
