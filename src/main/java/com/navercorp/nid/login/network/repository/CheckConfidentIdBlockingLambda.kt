/*
 * Fetches the confidential-id list through getSecretIdList on Dispatchers.IO and keeps the raw
 * response in the caller's shared ObjectRef. It then logs the body as a CheckConfidentIdDto. It
 * notifies no callback and returns nothing, so callers read the outcome from result.element.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun checkConfidentIdBlocking(
    result: Ref.ObjectRef<Any?>,
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    process: String
) {
    val response = run {
        try {
            result.element = withContext(
                Dispatchers.IO
            ) {
                loginApi.getSecretIdList(serviceCd, mid, process)
            }
        } catch (e: Exception) {
            // A failed request is only logged, and result.element keeps whatever it held before
            // the call.
            NidLog.w("NidRepository", e)
        }
        result.element as Response<*>?
    }
    NidLog.d(
        "NidRepository",
        "checkConfidentId() | blockingMethod | result : ${
            (response
                ?.body() as CheckConfidentIdDto?)
                .toString()
        }"
    )
}
