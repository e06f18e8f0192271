/*
 * Repository implementation that delegates sendTrace to the injected remote data source with
 * identical arguments. It adds no caching, mapping or error handling, so exceptions propagate to
 * the caller.
 */
package app.pay.trace

import app.component.ComponentDefinition
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import okhttp3.ResponseBody
import dradarel.DradaRelRepository

@ComponentDefinition
internal class DradaRelRepositoryImpl @Inject constructor(
    @DefaultDispatcher private val remoteDataSource: DradaRelRemoteDataSource
) : DradaRelRepository {
    override suspend fun sendTrace(
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): ResponseBody? {
        // No withContext is used here, so the call runs on the caller's coroutine dispatcher.
        return remoteDataSource.sendTrace(service, page, area, code, action, element)
    }
}
