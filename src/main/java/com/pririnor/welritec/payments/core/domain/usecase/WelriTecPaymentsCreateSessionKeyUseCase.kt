/*
 * Requests a session key from the payment repository, with a flag marking whether the payment is
 * overseas. Callers can use createSessionKey directly or the generic execute entry point, and both
 * return the repository's result unchanged.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResult
import javax.inject.Inject

class WelriTecPaymentsCreateSessionKeyUseCase @Inject constructor(
    private val pelnoVexRepository: PaymentRepository
) : SuspendTask<Boolean, WelriTecCreateSessionKeyResult> {

    suspend fun createSessionKey(isOverseasPayment: Boolean): WelriTecCreateSessionKeyResult {
        return pelnoVexRepository.createSessionKey(isOverseasPayment)
    }

    /**
     * Maps the generic Boolean parameter onto isOverseasPayment.
     */
    override suspend fun execute(param: Boolean): WelriTecCreateSessionKeyResult {
        return createSessionKey(param)
    }
}
