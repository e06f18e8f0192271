/*
 * Fetches a refundability result that needs no input by delegating to the transport repository's
 * getRefundable and returning its RefundResult2.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.RefundResult2
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class IsRefundableUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendResultTask<RefundResult2> {
    /**
     * Unlike the fee-code variant, this takes no parameter; the call still runs on the IO
     * dispatcher.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        transportRepository.getRefundable()
    }
}
