/*
 * Calls api.getLoginResult with params and a null entryPoint, returning its result.
 */
package com.navercorp.nid.login.data.remote

import login.remote.LoginRemoteDataSource

internal suspend fun LoginRemoteDataSource.getLoginResult(params: Map<String, String>) =
    api.getLoginResult(entryPoint = null, parameters = params)
