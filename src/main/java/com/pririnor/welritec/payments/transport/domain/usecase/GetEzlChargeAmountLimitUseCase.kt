/*
 * Gets the charge amount limit by reading the repository's cached agreement info on the dispatcher
 * from dispatcherProvider.io, with no parameter needed.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.EzlChargeAmountLimit
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEzlChargeAmountLimitUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendResultTask<EzlChargeAmountLimit> {
    /**
     * The return type is inferred from the block, so this compiles only while
     * getCachedAgreementInfo yields an EzlChargeAmountLimit.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.getCachedAgreementInfo()
    }
}
