/*
 * Loads the open banking agreement for a given MPM partner type, running the repository call on
 * the IO dispatcher.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import app.mpm.alipay.OpenBankingAgreement
import kotlinx.coroutines.withContext

class PostOpenBankingAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<MpmPartnerType, OpenBankingAgreement> {

    /**
     * The partner type is the task parameter itself, so no Param wrapper is needed; it is passed
     * to the repository unchanged and any repository exception propagates.
     */
    override suspend fun execute(mpmPartnerType: MpmPartnerType): OpenBankingAgreement {
        return withContext(dispatcherProvider.io) {
            mpmRepository.getOpenBankingAgreement(mpmPartnerType)
        }
    }
}
