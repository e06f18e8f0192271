/*
 * Fetches point details from the payment repository on the IO dispatcher. A nested Param bundles
 * the overseas flag and the partner type into the single argument that the task interface accepts.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import javax.inject.Inject
import kotlinx.coroutines.withContext

class WelriTecPaymentsGetNPayPointUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository,
) : SuspendTask<WelriTecPaymentsGetNPayPointUseCase.Param, PaymentsPointDetail> {

    override suspend fun execute(param: Param): PaymentsPointDetail {
        return withContext(dispatcherProvider.io) {
            // Unpacks Param into the repository's two arguments in declaration order, overseas
            // flag first.
            pelnoVexRepository.getPointDetail(param.isOverseasPayment, param.partnerType)
        }
    }

    data class Param(
        val isOverseasPayment: Boolean,
        val partnerType: String,
    )
}
