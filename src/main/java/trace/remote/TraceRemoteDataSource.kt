/*
 * Abstraction for sending one trace event, so that the repository does not depend on Retrofit.
 */
package trace.remote

import okhttp3.ResponseBody

interface TraceRemoteDataSource {
    suspend fun sendTrace(
            referer: String,
            service: String,
            page: String,
            area: String?,
            code: String?,
            action: String?,
            element: String?,
    ): ResponseBody?
}
