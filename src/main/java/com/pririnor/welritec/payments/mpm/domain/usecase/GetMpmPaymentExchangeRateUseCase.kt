/*
 * Looks up an MpmPaymentExchangeRate for a currency and partner: both travel in Param, and the
 * repository call runs on the injected io dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.MpmPaymentExchangeRate

class GetMpmPaymentExchangeRateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<GetMpmPaymentExchangeRateUseCase.Param, MpmPaymentExchangeRate> {

    /**
     * Carries the lookup inputs; as a data class, two Params with equal currency and partner
     * compare equal.
     */
    data class Param(
        val currency: String,
        val mpmPartnerType: MpmPartnerType,
    )

    override suspend fun execute(param: Param): MpmPaymentExchangeRate {
        return withContext(dispatcherProvider.io) {
            // The repository receives the partner as its partnerName string, not as the
            // MpmPartnerType itself.
            mpmRepository.getExchangeRate(
                currency = param.currency,
                partner = param.mpmPartnerType.partnerName,
            )
        }
    }
}
