package com.navercorp.nid.login.passkey.data.remote

import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Fetches the authentication request JSON, leaving the session id at its default.
 */
class RemoteRequestAuthenticationLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
    private val value: String,
    private val flag: Boolean?,
) {
    /**
     * Flag is passed through unchanged, so null reaches forceDebug as null rather than false.
     */
    suspend operator fun invoke() =
        owner.api.fetchAuthenticationRequestJson(
            svctype = key,
            username = value,
            clicked = flag,
        )
}
