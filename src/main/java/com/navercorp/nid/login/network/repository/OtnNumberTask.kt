/*
 * Forwards an OTN number request with the token and client credentials to LoginApi and returns its
 * result unchanged.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal class OtnNumberTask(
    private val api: LoginApi,
    private val accessToken: String,
    private val clientId: String,
    private val clientSecret: String
) {
    suspend fun run() = api.requestOtnNumber(accessToken, clientId, clientSecret)
}
