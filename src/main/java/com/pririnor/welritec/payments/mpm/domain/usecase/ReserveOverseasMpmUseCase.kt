/*
 * Wraps MpmPaymentRepository.requestOverseasReservation as a SuspendTask for
 * OverseasMpmReservationRequest, returning the same MpmOrderForm type that ReserveMpmUseCase
 * returns for its request.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.MpmOrderForm

class ReserveOverseasMpmUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<OverseasMpmReservationRequest, MpmOrderForm> {

    /**
     * The overseas request goes to its own repository method, requestOverseasReservation, on the
     * io dispatcher; the caller suspends until it returns, and errors propagate unchanged.
     */
    override suspend fun execute(param: OverseasMpmReservationRequest): MpmOrderForm {
        return withContext(dispatcherProvider.io) {
            mpmRepository.requestOverseasReservation(param)
        }
    }
}
