/*
 * Abstraction over the trace endpoint, so callers depend on it rather than on Retrofit.
 */
package app.pay.trace

import okhttp3.ResponseBody

interface DradaRelRemoteDataSource {
    suspend fun sendTrace(
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): ResponseBody?
}
