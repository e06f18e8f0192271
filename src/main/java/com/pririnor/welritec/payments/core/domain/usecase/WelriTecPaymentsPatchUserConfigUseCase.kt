/*
 * Forwards a partial user configuration to the payment repository's patchUserConfig. execute
 * returns Unit, so callers get no result back from this call.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import javax.inject.Inject

class WelriTecPaymentsPatchUserConfigUseCase @Inject constructor(
    private val pelnoVexRepository: PaymentRepository,
) : ParamConsumer<PartialUserConfig> {
    override suspend fun execute(param: PartialUserConfig) {
        pelnoVexRepository.patchUserConfig(param)
    }
}
