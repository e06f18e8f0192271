package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody as Request
import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Sends the help passkey enrollment result, leaving the session id at its default.
 */
class RemoteRequestEnrollHelpPasskeyLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
    private val value: String,
    private val body: Request,
) {
    /**
     * Key and value are both String; only the named arguments keep challenge and urlb20 from
     * swapping.
     */
    suspend operator fun invoke() =
        owner.api.enrollPasskeyCredentials(
            m = key,
            sessionKey = value,
            requestBody = body,
        )
}
