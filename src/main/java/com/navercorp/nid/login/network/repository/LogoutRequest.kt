/*
 * Sends one logout call to the login API using fixed client, device and service identifiers.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal class LogoutRequest(
    private val loginService: LoginApi,
    private val clientId: String,
    private val deviceId: String,
    private val serviceKey: String,
) {

    suspend fun execute() = loginService.logout(clientId, deviceId, serviceKey)
}
