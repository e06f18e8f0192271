/*
 * Makes one suspending requestOtnNumber call on LoginApi, using the key, token and device id fixed
 * at construction.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal class ApiResponseFetcher(
    private val api: LoginApi,
    private val key: String,
    private val token: String,
    private val deviceId: String,
) {
    suspend fun run() = api.requestOtnNumber(key, token, deviceId)
}
