/*
 * Implements ClickLogApi by passing every request unchanged to TraceRemoteDataSource. A click log
 * therefore travels from ClickLogApi.request to the data source's sendTrace, and then to the
 * Retrofit call.
 */
package trace.remote

import app.tracking.clicklog.ClickLogApi
import javax.inject.Inject
import okhttp3.ResponseBody

class TraceRepositoryImpl @Inject constructor(
    private val remoteDataSource: TraceRemoteDataSource
): ClickLogApi {

    override suspend fun request(
        referer: String,
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): ResponseBody? {
        return remoteDataSource.sendTrace(referer, service, page, area, code, action, element)
    }
}
