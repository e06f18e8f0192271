/*
 * Updates a card nickname by passing the update parameters to the payment repository. execute
 * moves that call onto the provider's io dispatcher with withContext, so the caller suspends until
 * it finishes and then resumes in its own context.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecCardNicknameUpdateParams

class WelriTecPaymentsUpdateCardNicknameUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository,
) : ParamConsumer<WelriTecCardNicknameUpdateParams> {
    override suspend fun execute(param: WelriTecCardNicknameUpdateParams) {
        withContext(dispatcherProvider.io) {
            pelnoVexRepository.updateCardNickname(param)
        }
    }
}
