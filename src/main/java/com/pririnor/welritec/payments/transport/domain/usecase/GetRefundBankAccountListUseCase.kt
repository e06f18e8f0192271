/*
 * Loads a WelriTecPaymentsBankAccountList by handing the caller's RsaKey to the transport
 * repository's getBankAccounts on the io dispatcher, returning the list unchanged.
 */
package com.pririnor.welritec.payments.transport.domain.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.transport.data.TransportRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import welritec.payments.model.WelriTecPaymentsBankAccountList
import ai.ezl.card.RsaKey

internal class GetRefundBankAccountListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val transportRepository: TransportRepository,
) : SuspendTask<RsaKey, WelriTecPaymentsBankAccountList> {
    /**
     * The key is passed on without checks, so the repository handles its validity, and any failure
     * from getBankAccounts reaches the caller.
     */
    override suspend fun execute(param: RsaKey): WelriTecPaymentsBankAccountList = withContext(dispatcherProvider.io) {
        transportRepository.getBankAccounts(param)
    }
}
