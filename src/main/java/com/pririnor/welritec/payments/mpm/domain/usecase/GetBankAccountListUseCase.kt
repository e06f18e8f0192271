/*
 * Fetches the bank account list for a given partner type by passing it to the repository inside
 * the IO dispatcher. The caller suspends until the result arrives. Any failure from the repository
 * surfaces directly to that caller.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecPaymentsBankAccountList

class GetBankAccountListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<MpmPartnerType, WelriTecPaymentsBankAccountList> {
    override suspend fun execute(param: MpmPartnerType) = withContext(dispatcherProvider.io) {
        mpmRepository.getBankAccountList(param)
    }
}
