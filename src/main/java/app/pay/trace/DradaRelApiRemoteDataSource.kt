package app.pay.trace

import app.component.ComponentDefinition
import javax.inject.Inject
import okhttp3.d0_2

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
    ): d0_2? {
        return dradaRelApi.sendTrace(service, page, area, code, action, element)
    }
}
