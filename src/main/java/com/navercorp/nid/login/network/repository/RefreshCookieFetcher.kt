/*
 * Makes a requestRefreshCookie call on LoginApi with fixed arguments.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal class RefreshCookieFetcher(
    private val api: LoginApi,
    private val key: String,
    private val token: String,
    private val timeA: Long,
    private val timeB: Long,
    private val id1: String,
    private val id2: String,
    private val id3: String,
) {
    /**
     * Both Long values are sent as decimal strings produced by toString.
     */
    suspend fun run() =
        api.requestRefreshCookie(
            key,
            token,
            timeA.toString(),
            timeB.toString(),
            id1,
            id2,
            id3
        )
}
