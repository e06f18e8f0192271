/*
 * Turns right-away pay on or off through the payment repository. Param bundles the on/off flag, a
 * session key and the overseas marker.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject

class WelriTecPaymentsUpdateRightAwayPayStatusUseCase @Inject constructor(
    private val pelnoVexRepository: PaymentRepository
) : ParamConsumer<WelriTecPaymentsUpdateRightAwayPayStatusUseCase.Param> {

    data class Param(
        val useRightAwayPayment: Boolean,
        val sessionKey: String,
        val isOverseasPayment: Boolean
    )

    /**
     * The three fields are passed by position in this order. The first and third are both Boolean,
     * so swapping them would still compile.
     */
    override suspend fun execute(param: Param) {
        pelnoVexRepository.updateRightAwayPayStatus(
            param.useRightAwayPayment,
            param.sessionKey,
            param.isOverseasPayment
        )
    }
}
