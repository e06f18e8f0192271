/*
 * Makes one suspending requestOtnNumber call, with the same arguments as ApiResponseFetcher, for
 * OtnNumberBlockingHandler to run on the IO dispatcher.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal class BlockingResponseFetcher(
    private val api: LoginApi,
    private val key: String,
    private val token: String,
    private val deviceId: String
) {
    suspend fun run() = api.requestOtnNumber(key, token, deviceId)
}
