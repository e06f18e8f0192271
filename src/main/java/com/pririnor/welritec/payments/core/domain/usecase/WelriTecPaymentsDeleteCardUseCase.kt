/*
 * Deletes a card by passing its string parameter to the payment repository on the injected IO
 * dispatcher, returning nothing.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class WelriTecPaymentsDeleteCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository,
) : ParamConsumer<String> {

    override suspend fun execute(param: String) {
        // withContext suspends the caller until the deletion finishes, and any exception it throws
        // reaches the caller.
        withContext(dispatcherProvider.io) {
            pelnoVexRepository.deleteCard(param)
        }
    }
}
