/*
 * Calls api.getLogoutResult, passing header as contentType with params, and returns its result.
 */
package com.navercorp.nid.login.data.remote

import login.remote.LoginRemoteDataSource

internal suspend fun LoginRemoteDataSource.getLogoutResult(
    header: String,
    params: Map<String, String>
) = api.getLogoutResult(contentType = header, parameters = params)
