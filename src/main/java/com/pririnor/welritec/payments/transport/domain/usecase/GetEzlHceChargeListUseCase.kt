/*
 * Loads a usage list for a HistoryRequest by calling the repository's getHceUseList on the
 * dispatcher from dispatcherProvider.io and returning its UsageInfoList.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.UsageInfoList
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.HistoryRequest

class GetEzlHceChargeListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<HistoryRequest, UsageInfoList> {

    /**
     * GetEzlHceUseListUseCase has the same parameter and result types but calls getHceUseInfo
     * instead, so the two use cases reach different repository methods.
     */
    override suspend fun execute(param: HistoryRequest) = withContext(dispatcherProvider.io) {
        transportRepository.getHceUseList(param)
    }
}
