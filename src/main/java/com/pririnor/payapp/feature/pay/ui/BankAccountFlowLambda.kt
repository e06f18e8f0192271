/*
 * Exposes the payment handler's in-memory repository as one flow that pairs the current bank
 * account with the bank account list.
 */
package com.pririnor.payapp.feature.pay.ui

import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.payment.overseas.PaymentUiState

class BankAccountFlowLambda(private val handler: PaymentUiHandler) {
    /**
     * combine waits until both repository flows have emitted, then emits a fresh pair of the
     * latest values whenever either changes.
     */
    suspend operator fun invoke(
        state: PaymentUiState
    ): Flow<Pair<WelriTecPaymentsBankAccount, WelriTecPaymentsBankAccountList>> =
        combine(
            handler.paymentInMemoryRepository.bankAccountFlow(),
            handler.paymentInMemoryRepository.bankAccountListFlow()
        ) { account, accountList -> account to accountList }
}
