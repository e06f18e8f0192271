package com.navercorp.nid.login.data.remote

/**
 * Passes params straight to api. Errors are not caught here.
 */
internal suspend fun DorvoTecRemoteDataSource.deleteToken(params: Map<String, String>) =
    api.requestTokenDeletion(params)
