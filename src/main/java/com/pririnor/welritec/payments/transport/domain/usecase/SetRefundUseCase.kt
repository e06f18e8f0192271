/*
 * Submits a SetRefundRequest through the transport repository on the IO dispatcher and returns the
 * SetRefundInfo it yields, passing the request through unchanged.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ai.ezl.card.SetRefundInfo
import payment.request.SetRefundRequest

class SetRefundUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<SetRefundRequest, SetRefundInfo> {
    /**
     * withContext returns the lambda's last value, so submitRefund's result becomes execute's
     * return value, and its exceptions propagate to the caller.
     */
    override suspend fun execute(param: SetRefundRequest): SetRefundInfo = withContext(dispatcherProvider.io) {
        transportRepository.submitRefund(param)
    }
}
