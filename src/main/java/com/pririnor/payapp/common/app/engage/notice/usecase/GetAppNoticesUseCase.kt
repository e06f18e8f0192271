/*
 * Fetches app notices for a type and an optional context from the engage repository, running the
 * call on the IO dispatcher so execute can be called from any coroutine context.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase

import app.notice.AppNotice
import com.pririnor.payapp.common.app.engage.data.EngageRepository
import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAppNoticesUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val engageRepository: EngageRepository
) : SuspendExecutor<GetAppNoticesUseCase.Param, List<AppNotice>> {
    /**
     * A null context is passed to the repository as it is.
     */
    data class Param(val type: String, val context: String?)

    override suspend fun execute(param: Param): List<AppNotice> {
        return withContext(dispatcherProvider.ioDispatcher) {
            engageRepository.getAppNotices(param.type, param.context)
        }
    }
}
