/*
 * Passes url, oauthUrl and oauthSignature straight to LoginApi.fetchCookiePage and returns its
 * response.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun tokenRequestCoroutine(
    api: LoginApi,
    url: String,
    oauthUrl: String,
    oauthSignature: String,
) = api.fetchCookiePage(url, oauthUrl, oauthSignature)
