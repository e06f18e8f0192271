/*
 * Forwards a phone-number check request straight to the payment repository, as a consumer that
 * takes one parameter and returns nothing.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import javax.inject.Inject

class WelriTecPaymentsCheckPhoneNumberUseCase @Inject constructor(
    private val pelnoVexRepository: PaymentRepository,
) : ParamConsumer<WelriTecPaymentsCheckPhoneNumberRequest> {

    override suspend fun execute(param: WelriTecPaymentsCheckPhoneNumberRequest) {
        // There is no dispatcher switch here, so the repository call runs in the caller's
        // coroutine context.
        pelnoVexRepository.checkPhoneNumber(param)
    }
}
