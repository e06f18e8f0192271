/*
 * Passes a ChangeCardDiscountRequest unchanged to the transport repository's saveAuthorization, on
 * the io dispatcher.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.ChangeCardDiscountRequest

class ChangeEzlCardDiscountTypeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<ChangeCardDiscountRequest> {

    override suspend fun execute(param: ChangeCardDiscountRequest) {
        withContext(dispatcherProvider.io) {
            // Only saveAuthorization is called, so any handling of the new discount type lies in
            // the repository. Execute returns nothing, so a failure can reach the caller only as
            // an exception.
            transportRepository.saveAuthorization(param)
        }
    }
}
