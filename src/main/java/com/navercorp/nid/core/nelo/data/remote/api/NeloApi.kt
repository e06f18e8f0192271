package com.navercorp.nid.core.nelo.data.remote.api

import androidx.annotation.Keep
import gv0.a_2
import gv0.o_2
import okhttp3.RequestBody

@Keep
internal interface NeloApi {

    /**
     * Sends one request body to the "_store" path and returns nothing.
     */
    @o_2("_store")
    suspend fun send(
        @a_2 requestBody: RequestBody
    )
}
