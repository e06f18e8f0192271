/*
 * Fetches the payment public key by switching to the IO dispatcher from dispatcherProvider and
 * asking PaymentRepository for it, so execute can be called from any coroutine context.
 */
package com.pririnor.welritec.payments.core.crypto.usecase

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendResultTask
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class WelriTecPaymentsGetPublicKeyUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: PaymentRepository,
) :
    SuspendResultTask<WelriTecPaymentsCryptoPublicKey> {
    /**
     * withContext suspends the caller until the repository returns, and any exception from
     * getBffPublicKey propagates out of execute.
     */
    override suspend fun execute(): WelriTecPaymentsCryptoPublicKey =
        withContext(dispatcherProvider.io) {
            repository.getBffPublicKey()
        }
}
