/*
 * Returns LoginApi.postPage's result for the given key, user and session.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun tokenLookup(repository: LoginApi, apiKey: String, userId: String, sessionKey: String) = repository.postPage(apiKey, userId, sessionKey)
