/*
 * Confirms an EZL charge by wrapping the caller's string in an NPayChargeConfirmRequest, sending
 * it to the repository on the IO dispatcher and returning the repository's EzlChargeConfirmResult
 * unchanged.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.NPayChargeConfirmRequest

class ConfirmNPayChargeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : SuspendTask<String, EzlChargeConfirmResult> {

    /**
     * param becomes the request's only constructor argument, with no checking done here.
     */
    override suspend fun execute(param: String): EzlChargeConfirmResult {
        return withContext(dispatcherProvider.io) {
            transportRepository.confirmEzlCharge(NPayChargeConfirmRequest(param))
        }
    }
}
