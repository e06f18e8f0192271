/*
 * Suspending consumer that takes a TerminateEzlAutoChargeRequest and passes it to the repository's
 * saveAgreement on the IO dispatcher, returning nothing.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.ParamConsumer
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import payment.request.TerminateEzlAutoChargeRequest

/*
 해지 api 호출
 */
class TerminateEzlAutoChargeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository
) : ParamConsumer<TerminateEzlAutoChargeRequest> {
    override suspend fun execute(param: TerminateEzlAutoChargeRequest) {
        // withContext moves the repository call off the caller's dispatcher and suspends until it
        // finishes; any exception it throws propagates to the caller.
        withContext(dispatcherProvider.io) {
            transportRepository.saveAgreement(param)
        }
    }
}
