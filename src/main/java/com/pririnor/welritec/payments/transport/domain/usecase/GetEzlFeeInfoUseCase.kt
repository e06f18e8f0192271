/*
 * Looks up the fee info list for an Int parameter by passing it straight to the repository on the
 * dispatcher from dispatcherProvider.io.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.EzlFeeInfo
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEzlFeeInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<Int, List<EzlFeeInfo>> {

    /**
     * No check is done here, so param reaches getFeeInfoList exactly as the caller gave it.
     */
    override suspend fun execute(param: Int) = withContext(dispatcherProvider.io) {
        transportRepository.getFeeInfoList(param)
    }
}
