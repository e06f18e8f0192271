/*
 * Issues the confident-ID request as a plain suspend call and leaves the dispatcher to the caller;
 * nonBlockingCheckConfidentId runs it on IO.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import retrofit2.Response

suspend fun nonBlockingRequest(
    service: LoginApi,
    clientId: String,
    serviceId: String,
    blockIds: String?
): Response<CheckConfidentIdDto> {
    return service.checkConfidentId(clientId, serviceId, blockIds)
}
