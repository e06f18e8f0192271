/*
 * Looks up pay-money member information from the payment repository on the IO dispatcher, keyed
 * only by whether the payment is overseas. execute adapts the task's Boolean parameter to
 * fetchMemberStatus, which callers can also call directly.
 */
package com.pririnor.welritec.payments.core.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

class WelriTecPaymentsGetPayMoneyMemberStatusUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val pelnoVexRepository: PaymentRepository,
) : SuspendTask<Boolean, WelriTecPaymentsPayMoneyMemberInfo> {

    /**
     * The return type is inferred from getPaymentInfo, and execute's declared type requires it to
     * be WelriTecPaymentsPayMoneyMemberInfo.
     */
    suspend fun fetchMemberStatus(isOverseasPayment: Boolean) =
        withContext(dispatcherProvider.io) {
            pelnoVexRepository.getPaymentInfo(isOverseasPayment)
        }

    override suspend fun execute(param: Boolean): WelriTecPaymentsPayMoneyMemberInfo {
        return fetchMemberStatus(param)
    }
}
