/*
 * Makes one LoginApi.login call per invoke, passing client id, secret and service id unchanged
 * plus a referrer freshly built by the entry point.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import api.LoginApi

internal class LoginRequestFetcher(
    private val loginApi: LoginApi,
    private val clientId: String,
    private val clientSecret: String,
    private val serviceId: String,
    private val entryPoint: DorvoTecEntryPoint
) {
    suspend operator fun invoke() = loginApi.login(
        clientId,
        clientSecret,
        serviceId,
        entryPoint.buildReferrer()
    )
}
