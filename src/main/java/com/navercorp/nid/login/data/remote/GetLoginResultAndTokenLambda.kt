/*
 * Calls api.getLoginResultAndToken, passing header as entryPoint alongside params, and returns its
 * result.
 */
package com.navercorp.nid.login.data.remote

import login.remote.LoginRemoteDataSource

internal suspend fun LoginRemoteDataSource.getLoginResultAndToken(
    header: String,
    params: Map<String, String>
) = api.getLoginResultAndToken(entryPoint = header, parameters = params)
