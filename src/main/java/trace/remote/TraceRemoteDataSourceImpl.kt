/*
 * Forwards each trace to the Retrofit TraceApi, with its arguments unchanged and in order, and
 * returns the body, which may be null.
 */
package trace.remote

import javax.inject.Inject

class TraceRemoteDataSourceImpl @Inject constructor(private val dradaRelApi: TraceApi): TraceRemoteDataSource {
    override suspend fun sendTrace(referer: String, service: String, page: String, area: String?, code: String?, action: String?, element: String?) = dradaRelApi.sendTrace(referer, service, page, area, code, action, element)
}
