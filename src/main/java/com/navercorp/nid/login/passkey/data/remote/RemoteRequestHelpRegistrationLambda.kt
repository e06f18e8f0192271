package com.navercorp.nid.login.passkey.data.remote

import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Fetches the help registration request JSON, leaving the session id at its default.
 */
class RemoteRequestHelpRegistrationLambda(
    private val owner: PasskeyRemoteDataSource,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    /**
     * All three are String, so only named arguments keep first, second and third in their slots.
     */
    suspend operator fun invoke() =
        owner.api.fetchRegistrationRequestJson(
            m = first,
            sessionKey = second,
            username = third,
        )
}
