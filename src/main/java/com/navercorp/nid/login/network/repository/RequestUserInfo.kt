/*
 * Passes the access token, token type and authorization to getSecretIdList and returns its result
 * unchanged.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun requestUserInfo(
    service: LoginApi,
    accessToken: String,
    tokenType: String,
    authorization: String
) = service.getSecretIdList(
    accessToken,
    tokenType,
    authorization
)
