/*
 * Loads usage info for a HistoryRequest by calling the repository's getHceUseInfo on the
 * dispatcher from dispatcherProvider.io, and the caller suspends until it returns.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.UsageInfoList
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.HistoryRequest

class GetEzlHceUseListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<HistoryRequest, UsageInfoList> {

    /**
     * The request is passed through unchanged, and the repository's result, or any exception it
     * throws, reaches the caller as is.
     */
    override suspend fun execute(param: HistoryRequest) = withContext(dispatcherProvider.io) {
        transportRepository.getHceUseInfo(param)
    }
}
