/*
 * Requests a B cookie for the SDK's service code and reports any failure through NidNelo instead
 * of throwing.
 */
package com.navercorp.nid.core.cookie.domain.usecase

import app.holder.RepositoryHolder
import cookierepository.CookieRepositoryImpl
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NaverLoginSdk

private suspend fun RepositoryHolder.fetchBCookie() {
    var value = String.format("client://%s.android", NaverLoginSdk.serviceCode)
    // If EUC_KR encoding throws, the unencoded client string is sent.
    value = runCatching { java.net.URLEncoder.encode(value, "EUC_KR") }.getOrDefault(value)
    try {
        (repository as CookieRepositoryImpl).api.requestBCookie(value)
    } catch (exception: Throwable) {
        NidNelo.error(
            "GetBCookie",
            Exception(exception),
            "fromJava()"
        )
    }
}
