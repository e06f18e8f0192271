/*
 * Fetches a receipt for an MPM payment by passing a prebuilt receipt request and partner type
 * straight to the repository on the IO dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import app.mpm.alipay.MpmReceipt
import kotlinx.coroutines.withContext

class PostMpmReceiptUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<PostMpmReceiptUseCase.Param, MpmReceipt> {

    /**
     * Bundles the two repository arguments so this use case fits the single-parameter execute of
     * SuspendTask.
     */
    data class Param(
        val receiptRequest: MpmReceiptRequest,
        val mpmPartnerType: MpmPartnerType,
    )

    override suspend fun execute(param: Param): MpmReceipt {
        /**
         * The receipt is returned as the repository produced it; failures are thrown to the
         * caller, not wrapped.
         */
        return withContext(dispatcherProvider.io) {
            mpmRepository.getReceipt(param.receiptRequest, param.mpmPartnerType)
        }
    }
}
