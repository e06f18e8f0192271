/*
 * Forwards to LoginApi.fetchPageByUrl; loginRequest uses it for its network step.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun tokenRequestLambda(repository: LoginApi, apiKey: String, userId: String, sessionKey: String) = repository.fetchPageByUrl(apiKey, userId, sessionKey)
