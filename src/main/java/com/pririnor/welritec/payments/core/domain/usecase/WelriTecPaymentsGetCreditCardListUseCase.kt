/*
 * Loads the card list from the payment repository on the IO dispatcher and returns it from a
 * parameterless result task.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import javax.inject.Inject
import kotlinx.coroutines.withContext

class WelriTecPaymentsGetCreditCardListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository,
) : SuspendResultTask<WelriTecNPayCardList> {

    override suspend fun execute(): WelriTecNPayCardList {
        // The block's last expression is the return value, so the caller gets the repository's
        // list once execution is back in its own context.
        return withContext(dispatcherProvider.io) {
            pelnoVexRepository.getNPayCardList()
        }
    }

}
