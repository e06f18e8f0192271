/*
 * Forwards a SetPersonalProvisionRequest unchanged to the transport repository's terms-agreement
 * save, through a ParamConsumer whose execute the caller suspends on.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.SetPersonalProvisionRequest

class AgreeEzlTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : ParamConsumer<SetPersonalProvisionRequest> {

    override suspend fun execute(param: SetPersonalProvisionRequest) {
        // The save runs on the io dispatcher, and nothing here catches errors, so any exception
        // from the repository reaches the caller.
        withContext(dispatcherProvider.io) {
            transportRepository.saveTermsAgreement(param)
        }
    }
}
