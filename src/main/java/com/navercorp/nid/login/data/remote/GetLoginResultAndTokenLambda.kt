package com.navercorp.nid.login.data.remote

/**
 * Header and params are forwarded unchanged, with no retry or handling.
 */
internal suspend fun DorvoTecRemoteDataSource.getLoginResultAndToken(
    header: String,
    params: Map<String, String>
) = api.requestLoginWithToken(header, params)
