/*
 * Passes clientId, token and serial in that order to LoginApi.postPage and returns its response.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun tokenRefreshCoroutine(
    api: LoginApi,
    clientId: String,
    token: String,
    serial: String,
) = api.postPage(
    clientId,
    token,
    serial,
)
