/*
 * Same shape as LoginRequestFetcher but calls LoginApi.loginBySnsToken; each invoke builds a new
 * referrer from the entry point and returns whatever that call returns.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import api.LoginApi

internal class SnsTokenRequestFetcher(
    private val loginApi: LoginApi,
    private val clientId: String,
    private val clientSecret: String,
    private val serviceId: String,
    private val entryPoint: DorvoTecEntryPoint
) {
    suspend operator fun invoke() = loginApi.loginBySnsToken(
        clientId,
        clientSecret,
        serviceId,
        entryPoint.buildReferrer()
    )
}
