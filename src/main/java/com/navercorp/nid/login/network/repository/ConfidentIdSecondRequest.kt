/*
 * Same shape as confidentIdRequest, but passes the three arguments to postPage and returns its
 * result.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun confidentIdSecondRequest(
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    process: String
) = run {
    loginApi.postPage(serviceCd, mid, process)
}
