/*
 * Requests a point draw for a payment and returns the resulting MpmPointDraw. Callers supply the
 * payment id, event page URL and partner type through the nested Param, and execute forwards them
 * with a fixed count on the IO dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.MpmPointDraw
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostMpmPointDrawOneMoreUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<PostMpmPointDrawOneMoreUseCase.Param, MpmPointDraw> {
    override suspend fun execute(param: Param): MpmPointDraw {
        return withContext(dispatcherProvider.io) {
            // The count is fixed at 2 rather than taken from Param, so every call asks for the
            // same count. The other three arguments are copied from Param field by field.
            mpmRepository.getMpmPointDraw(
                paymentId = param.paymentId,
                count = 2,
                eventPageUrl = param.eventPageUrl,
                mpmPartnerType = param.mpmPartnerType
            )
        }
    }

    /**
     * Holds the caller-supplied inputs. As a data class, two Params with equal fields compare
     * equal.
     */
    data class Param(
        val paymentId: String,
        val eventPageUrl: String,
        val mpmPartnerType: MpmPartnerType
    )
}
