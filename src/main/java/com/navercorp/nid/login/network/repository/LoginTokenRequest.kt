/*
 * Holds a request token, secret, state and entry point; request forwards them to
 * LoginApi.fetchPageWithEntry with the referrer the entry point builds.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import login.api.LoginApi

class LoginTokenRequest(
    private val repository: LoginApi,
    private val requestToken: String,
    private val requestSecret: String,
    private val requestState: String,
    private val entryPoint: DorvoTecEntryPoint,
) {

    suspend fun request() = repository.fetchPageWithEntry(
        requestToken,
        requestSecret,
        requestState,
        entryPoint.buildReferrer()
    )
}
