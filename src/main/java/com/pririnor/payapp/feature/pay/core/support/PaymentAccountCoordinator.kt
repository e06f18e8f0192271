/*
 * Keeps the selected bank account consistent across an in-memory store and the persisted
 * preferences. Reads prefer the in-memory id and fall back to the persisted family account number,
 * while saving and clearing write both stores together.
 */
package com.pririnor.payapp.feature.pay.core.support

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentAccountCoordinator @Inject constructor(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
) {

    fun getSelectedAccountId(): Long {
        val inMemoryAccountId = paymentInMemoryRepository.accountIdFlow.value
        // -1 또는 Long.MIN_VALUE 는 메모리에 선택된 계좌가 없는 상태
        if (inMemoryAccountId != -1L && inMemoryAccountId != Long.MIN_VALUE) {
            return inMemoryAccountId
        }
        return paymentPreferencesRepository.getFamilyAccountNo()
    }

    fun saveBankAccount(
        bankAccount: WelriTecPaymentsBankAccount,
    ) {
        paymentInMemoryRepository.setBankAccount(bankAccount)
        paymentPreferencesRepository.saveFamilyAccountNo(bankAccount.accId)
    }

    fun clearSelection() {
        paymentInMemoryRepository.resetBankAccount()
        // If the in-memory id is left at one of the skipped values, getSelectedAccountId returns
        // this stored -1 unchanged.
        paymentPreferencesRepository.saveFamilyAccountNo(-1L)
    }

}
