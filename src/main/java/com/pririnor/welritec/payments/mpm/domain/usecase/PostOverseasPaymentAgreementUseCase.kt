/*
 * Fetches the offline payment agreement for one MpmPartnerType through the repository on the
 * dispatcherProvider.io dispatcher, so callers can run it from any coroutine context.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.OfflinePaymentAgreement
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostOverseasPaymentAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository
) : SuspendTask<MpmPartnerType, OfflinePaymentAgreement> {

    /**
     * The partner type goes to the repository as given, with no check here. Exceptions from the
     * repository reach the caller unchanged.
     */
    override suspend fun execute(param: MpmPartnerType): OfflinePaymentAgreement {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getOfflinePaymentAgreement(param)
        }
    }
}
