package com.navercorp.nid.login.passkey.data.remote

import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Fetches the registration request JSON, leaving the session id at its default.
 */
class RemoteRequestRegistrationLambda(
    private val owner: PasskeyRemoteDataSource,
) {
    /**
     * Takes no inputs, so every invoke makes an identical call.
     */
    suspend operator fun invoke() =
        owner.api.fetchRegistrationRequestJson()
}
