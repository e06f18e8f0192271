package com.navercorp.nid.login.passkey.data.remote

import login.passkey.remote.PasskeyRemoteDataSource

/**
 * Checks passkey eligibility on the server, leaving the session id at its default.
 */
class RemoteRequestEligibilityLambda(
    private val owner: PasskeyRemoteDataSource,
    private val key: String,
) {
    /**
     * Key is sent as attemptId; each invoke repeats the call with it.
     */
    suspend operator fun invoke() =
        owner.api.getPasskeyEligibility(
            action = key,
        )
}
