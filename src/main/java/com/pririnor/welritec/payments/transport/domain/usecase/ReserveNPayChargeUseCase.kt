/*
 * Reserves a charge by forwarding a ReserveNPayChargeRequest to the transport repository and
 * returning the EzlChargeReserveInfo it produces.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import ai.ezl.card.EzlChargeReserveInfo
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.ReserveNPayChargeRequest

/**
 * This class is public rather than internal, so code outside this module can inject it.
 */
class ReserveNPayChargeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendTask<ReserveNPayChargeRequest, EzlChargeReserveInfo> {
    /**
     * The request is passed through untouched, on the IO dispatcher.
     */
    override suspend fun execute(param: ReserveNPayChargeRequest) = withContext(dispatcherProvider.io) {
        transportRepository.reserveNPayCharge(param)
    }
}
