/*
 * Forwards a confident ID to api.getConfidentIdList and returns what it yields.
 */
package com.navercorp.nid.login.data.remote

import login.remote.LoginRemoteDataSource

internal suspend fun LoginRemoteDataSource.checkConfidentId(confidentId: String) =
    api.getConfidentIdList(confidentId)
