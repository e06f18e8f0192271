package com.navercorp.nid.login.data.remote

/**
 * Delegates unchanged to api. Any thrown failure propagates to the caller.
 */
internal suspend fun DorvoTecRemoteDataSource.checkConfidentId(confidentId: String) =
    api.requestConfidentIdCheck(confidentId)
