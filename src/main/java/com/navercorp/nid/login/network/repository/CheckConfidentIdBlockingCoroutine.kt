/*
 * Runs the confident-ID check on the IO dispatcher and stores the response in the caller's
 * reference holder, so the caller reads the outcome from resultRef.element after this suspend call
 * returns.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun checkConfidentIdBlocking(
    resultRef: Ref.ObjectRef<Response<CheckConfidentIdDto>?>,
    service: LoginApi,
    clientId: String,
    serviceId: String,
    blockIds: String?
) {
    try {
        resultRef.element = withContext(Dispatchers.IO) {
            service.checkConfidentId(clientId, serviceId, blockIds)
        }
    } catch (e: Exception) {
        // A failed request is only logged, and resultRef.element keeps whatever value it held
        // before.
        NidLog.w("NidRepository", e)
    }
    NidLog.d("NidRepository", "checkConfidentId() | blockingMethod | result : " + resultRef.element?.body().toString())
}
