/*
 * Forwards to LoginApi.fetchPageByUrl and returns its result unchanged.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun tokenRequestRetry(repository: LoginApi, apiKey: String, userId: String, sessionKey: String) = repository.fetchPageByUrl(apiKey, userId, sessionKey)
