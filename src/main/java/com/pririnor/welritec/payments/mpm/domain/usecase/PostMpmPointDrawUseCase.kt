/*
 * Requests a single point draw for a payment from the MPM repository, switching to the IO
 * dispatcher so the suspending caller can invoke it from any context.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import app.mpm.alipay.MpmPointDraw
import kotlinx.coroutines.withContext

class PostMpmPointDrawUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<PostMpmPointDrawUseCase.Param, MpmPointDraw> {

    data class Param(
        val paymentId: String,
        val eventPageUrl: String,
        val mpmPartnerType: MpmPartnerType,
    )

    override suspend fun execute(param: Param): MpmPointDraw {
        /**
         * withContext returns the repository result directly, and any exception it throws reaches
         * the caller unwrapped.
         */
        return withContext(dispatcherProvider.io) {
            // The draw count is fixed at 1, so callers supply only the payment id, event page URL
            // and partner type.
            mpmRepository.getMpmPointDraw(
                paymentId = param.paymentId,
                count = 1,
                eventPageUrl = param.eventPageUrl,
                mpmPartnerType = param.mpmPartnerType,
            )
        }
    }
}
