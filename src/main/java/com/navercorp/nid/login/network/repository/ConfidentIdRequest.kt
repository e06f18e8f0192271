/*
 * Wraps one getSecretIdList call and returns its result unchanged; callers choose the dispatcher.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun confidentIdRequest(
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    process: String
) = run {
    loginApi.getSecretIdList(serviceCd, mid, process)
}
