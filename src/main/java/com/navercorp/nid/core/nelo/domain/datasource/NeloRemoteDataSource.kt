/*
 * Abstraction for sending an already-built request body to the remote log store.
 */
package com.navercorp.nid.core.nelo.domain.datasource

import androidx.annotation.Keep
import okhttp3.RequestBody

@Keep
internal interface NeloRemoteDataSource {

    suspend fun send(
        requestBody: RequestBody
    )
}
