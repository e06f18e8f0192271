/*
 * Retrofit endpoint that POSTs an already-built request body to the relative path _store and
 * expects no response body.
 */
package com.navercorp.nid.core.nelo.data.remote.api

import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

@Keep
internal interface NeloApi {

    @POST("_store")
    suspend fun send(
        @Body requestBody: RequestBody
    )
}
