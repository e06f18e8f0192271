/*
 * Loads the OfflinePaymentAgreement for one MpmPartnerType through the repository's
 * loadPartnerState, running the call on the injected io dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mpm.alipay.OfflinePaymentAgreement

class GetOverseasPaymentAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<MpmPartnerType, OfflinePaymentAgreement> {

    /**
     * Unlike the exchange-rate lookup, the whole MpmPartnerType goes to the repository rather than
     * just its partnerName, and the result is returned as is.
     */
    override suspend fun execute(param: MpmPartnerType): OfflinePaymentAgreement {
        return withContext(dispatcherProvider.io) {
            mpmRepository.loadPartnerState(param)
        }
    }
}
