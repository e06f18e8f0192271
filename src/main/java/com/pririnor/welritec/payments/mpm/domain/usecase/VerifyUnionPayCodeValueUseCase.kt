/*
 * Wraps MpmPaymentRepository.verifyUnionPay as a SuspendTask that checks a
 * UnionPayMpmVerificationRequest and yields an MpmOrderForm, the same result type the reservation
 * use cases return.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.MpmOrderForm

class VerifyUnionPayCodeValueUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<UnionPayMpmVerificationRequest, MpmOrderForm> {

    /**
     * Only verifyUnionPay runs on the io dispatcher; the caller suspends until it returns, then
     * gets the order form or the repository's exception unchanged.
     */
    override suspend fun execute(param: UnionPayMpmVerificationRequest): MpmOrderForm {
        return withContext(dispatcherProvider.io) {
            mpmRepository.verifyUnionPay(param)
        }
    }
}
