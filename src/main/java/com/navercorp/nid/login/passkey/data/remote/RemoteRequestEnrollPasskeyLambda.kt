package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody as Request
import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Sends the passkey enrollment result, leaving the session id at its default.
 */
class RemoteRequestEnrollPasskeyLambda(
    private val owner: PasskeyRemoteDataSource,
    private val token: String,
    private val body: Request,
) {
    /**
     * Token is sent as challenge; each invoke repeats the same call with the same fields.
     */
    suspend operator fun invoke() =
        owner.api.enrollPasskeyCredentials(
            lang = token,
            requestBody = body,
        )
}
