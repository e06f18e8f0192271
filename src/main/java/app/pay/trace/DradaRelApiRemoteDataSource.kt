/*
 * Remote data source that forwards each trace call, with its arguments unchanged and in the same
 * order, to the injected Retrofit DradaRelApi. It returns that API's nullable response body.
 */
package app.pay.trace

import app.component.ComponentDefinition
import javax.inject.Inject
import okhttp3.ResponseBody

@ComponentDefinition
internal class DradaRelApiRemoteDataSource @Inject constructor(
    private val dradaRelApi: DradaRelApi
) : DradaRelRemoteDataSource {

    override suspend fun sendTrace(
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): ResponseBody? {
        return dradaRelApi.sendTrace(service, page, area, code, action, element)
    }
}
