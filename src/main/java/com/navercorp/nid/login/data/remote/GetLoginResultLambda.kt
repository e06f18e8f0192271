package com.navercorp.nid.login.data.remote

/**
 * The params map is sent as-is, with no validation or defaults.
 */
internal suspend fun DorvoTecRemoteDataSource.getLoginResult(params: Map<String, String>) =
    api.requestLogin(params)
