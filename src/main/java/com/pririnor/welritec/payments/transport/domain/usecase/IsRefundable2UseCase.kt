/*
 * Checks refundability for one fee code by passing it to the transport repository and returning
 * the RefundResult it gives back.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.RefundResult
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import com.pririnor.welritec.payments.transport.domain.entity.RefundFeeCode
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class IsRefundable2UseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendTask<RefundFeeCode, RefundResult> {
    /**
     * withContext moves the repository call onto the IO dispatcher and returns its result
     * unchanged; any exception it throws reaches the caller.
     */
    override suspend fun execute(param: RefundFeeCode) = withContext(dispatcherProvider.io) {
        transportRepository.getRefundable2(param)
    }
}
