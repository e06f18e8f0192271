/*
 * Loads the credit card list by calling the repository on the IO dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCreditCardListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendResultTask<NPayCreditCardList> {
    /**
     * Takes no parameter, so the repository alone decides which cards come back. This method only
     * moves the call off the caller's thread.
     */
    override suspend fun execute() = withContext(dispatcherProvider.io) {
        mpmRepository.getNPayCreditCards()
    }
}
