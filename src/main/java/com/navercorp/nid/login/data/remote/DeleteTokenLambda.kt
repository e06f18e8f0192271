/*
 * Passes the parameter map to api.deleteToken unchanged and returns its result.
 */
package com.navercorp.nid.login.data.remote

import login.remote.LoginRemoteDataSource

internal suspend fun LoginRemoteDataSource.deleteToken(params: Map<String, String>) =
    api.deleteToken(parameters = params)
