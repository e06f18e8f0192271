/*
 * Implements NeloRemoteDataSource by passing each request body straight to NeloApi.send, ignoring
 * its result and letting any exception propagate to the caller.
 */
package remote

import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.datasource.NeloRemoteDataSource

import okhttp3.RequestBody

internal class NeloRemoteDataSourceImpl(
    private val api: NeloApi,
) : NeloRemoteDataSource {
    override suspend fun send(requestBody: RequestBody) {
        api.send(requestBody)
    }
}
