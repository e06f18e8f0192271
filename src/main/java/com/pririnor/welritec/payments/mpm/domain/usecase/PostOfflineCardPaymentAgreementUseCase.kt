/*
 * Fetches the partner's offline payment agreement on the IO dispatcher, always asking for one
 * fixed auth type.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import app.mpm.alipay.OfflinePaymentAgreement
import kotlinx.coroutines.withContext

class PostOfflineCardPaymentAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendResultTask<OfflinePaymentAgreement> {

    /**
     * Takes no argument, unlike the parameterised use cases, because its only input is the
     * constant below.
     */
    override suspend fun execute(): OfflinePaymentAgreement {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getPartnerOfflinePaymentAgreement(MPM_BARCODE_AUTH_TYPE_VALUE)
        }
    }

    companion object {
        /**
         * Public constant, so other code can refer to the same auth type this use case sends.
         */
        const val MPM_BARCODE_AUTH_TYPE_VALUE = "NAVERPAY_AUTH"
    }
}
