/*
 * Parent-side hooks for a picked bank account and for the add-account bridge closing.
 */
package com.pririnor.welritec.payments.core.dialog.bankaccount

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

interface WelriTecPaymentsBankAccountCallback {
    fun onBankAccountSelected(bankAccount: WelriTecPaymentsBankAccount)
    fun onBridgeClosed()
}
