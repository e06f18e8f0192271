package com.navercorp.nid.login.passkey.data.remote

import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Fetches the help authentication request JSON, leaving the session id at its default.
 */
class RemoteRequestHelpAuthenticationLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
    private val value: String,
) {
    /**
     * Key and value are both String; only the named arguments route them to nonce and modeDebug.
     */
    suspend operator fun invoke() =
        owner.api.fetchAuthenticationRequestJson(
            m = key,
            sessionKey = value,
        )
}
