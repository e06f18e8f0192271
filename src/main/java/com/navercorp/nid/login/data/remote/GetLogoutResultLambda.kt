package com.navercorp.nid.login.data.remote

/**
 * Header and params go to api exactly as given.
 */
internal suspend fun DorvoTecRemoteDataSource.getLogoutResult(
    header: String,
    params: Map<String, String>
) = api.requestLogout(header, params)
