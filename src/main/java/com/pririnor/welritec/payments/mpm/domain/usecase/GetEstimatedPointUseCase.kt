/*
 * Requests a formatted currency value from the repository for a partner, country, currency and
 * payment amount. It bundles them into one Param so they fit the single-argument SuspendTask
 * shape. The call runs on the IO dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEstimatedPointUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<GetEstimatedPointUseCase.Param, WelriTecPaymentsFormattedCurrency> {

    /**
     * Plain value holder whose fields are passed positionally, in declared order, to
     * getFormattedCurrency.
     */
    data class Param(
        val partner: String,
        val country: String,
        val currency: String,
        val paymentAmount: Double,
    )

    override suspend fun execute(param: Param) =
        withContext(dispatcherProvider.io) {
            mpmRepository.getFormattedCurrency(
                param.partner,
                param.country,
                param.currency,
                param.paymentAmount
            )
        }
}
