/*
 * Wraps MpmPaymentRepository.requestReservation as a SuspendTask that turns an
 * MpmReservationRequest into an MpmOrderForm, passing the request through as given.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.MpmOrderForm

class ReserveMpmUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<MpmReservationRequest, MpmOrderForm> {

    /**
     * withContext moves only the repository call onto the io dispatcher, so execute can be called
     * from any dispatcher; the order form or any failure comes back to the caller.
     */
    override suspend fun execute(param: MpmReservationRequest): MpmOrderForm {
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestReservation(param)
        }
    }
}
