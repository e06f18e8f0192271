/*
 * Passes the six request values, unchanged and in the same order, to the checkUre call of the data
 * source's api, and returns its suspended result.
 */
package com.navercorp.nid.login.ure.data.remote

import login.ure.UreRemoteDataSource
import okhttp3.RequestBody as Request

internal suspend fun RemoteRequestLambda(
    repository: UreRemoteDataSource,
    txId: String,
    idSourceType: String,
    e2eToken: String,
    subId: String,
    pushId: String,
    requestBody: Request
) = repository.api.checkUre(
    txId,
    idSourceType,
    e2eToken,
    subId,
    pushId,
    requestBody
)
