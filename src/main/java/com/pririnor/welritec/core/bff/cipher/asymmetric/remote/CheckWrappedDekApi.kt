/*
 * Retrofit endpoint that POSTs a BFFCheckWrappedDekRequest as the body and returns the server's
 * check response.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import retrofit2.http.Body
import retrofit2.http.POST

internal interface CheckWrappedDekApi {
    @POST("tools/cipher/check/wrapped-dek")
    suspend fun checkWrappedDek(
        @Body request: BFFCheckWrappedDekRequest
    ): BFFCheckWrappedDekResponse
}
