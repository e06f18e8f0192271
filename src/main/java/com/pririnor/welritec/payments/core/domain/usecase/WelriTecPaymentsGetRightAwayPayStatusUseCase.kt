/*
 * Reads the right-away pay status from the payment repository, keyed by whether the payment is
 * overseas. Like the session-key use case, execute just forwards its Boolean to
 * getRightAwayPayStatus, so both paths give the same result.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import javax.inject.Inject

class WelriTecPaymentsGetRightAwayPayStatusUseCase @Inject constructor(
    private val pelnoVexRepository: PaymentRepository
) : SuspendTask<Boolean, WelriTecPaymentsRightAwayPayStatus> {

    suspend fun getRightAwayPayStatus(isOverseasPayment: Boolean): WelriTecPaymentsRightAwayPayStatus {
        return pelnoVexRepository.getRightAwayPayStatus(isOverseasPayment)
    }

    override suspend fun execute(param: Boolean): WelriTecPaymentsRightAwayPayStatus {
        return getRightAwayPayStatus(param)
    }
}
