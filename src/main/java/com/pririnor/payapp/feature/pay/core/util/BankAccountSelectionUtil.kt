/*
 * Chooses which bank account to cache as selected and whether to build an auto-charge for it.
 * selectAutoChargeAccount tries the passed-in saved account first, then the coordinator's
 * last-selected id, then the first account not under maintenance, using the smaller checks for
 * each step. Every branch stores the whole list in the in-memory repository and returns that list
 * unchanged beside the optional AutoCharge.
 */
package com.pririnor.payapp.feature.pay.core.util

import app.ui.extension.isValid
import logging.Logger
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import welritec.payments.model.WelriTecPaymentsBankAccountList

object BankAccountSelectionUtil {
    /**
     * True only when isValid accepts the id and the list holds a non-maintenance account with that
     * id.
     */
    fun hasLastUsedBankAccount(
        lastUsedAccId: Long,
        bankAccountList: List<WelriTecPaymentsBankAccount>,
    ) = lastUsedAccId.isValid() && containsBankAccount(bankAccountList, lastUsedAccId)

    /**
     * A value of -1 counts as no last-used id, so it never reports a change: (5, 7) is true, while
     * (5, 5) and (-1, 7) are false.
     */
    fun isLastUsedAccountChanged(lastUsedAccId: Long, selectedBankAccountAccId: Long) =
        lastUsedAccId != -1L && lastUsedAccId != selectedBankAccountAccId

    /**
     * By default an account under maintenance does not count as present, and includeMaintenance =
     * true matches on accId alone.
     */
    fun containsBankAccount(
        bankAccountList: List<WelriTecPaymentsBankAccount>,
        accId: Long,
        includeMaintenance: Boolean = false,
    ) = bankAccountList.any {
        if (includeMaintenance) {
            it.accId == accId
        } else {
            it.accId == accId && it.isMaintenance.not()
        }
    }

    // Prefers the given account, otherwise the first account not under maintenance
    fun findSelectableBankAccount(
        selectedAccountId: Long,
        bankAccountList: List<WelriTecPaymentsBankAccount>,
    ): WelriTecPaymentsBankAccount? =
        bankAccountList.firstOrNull { it.accId == selectedAccountId && it.isMaintenance.not() }
            ?: bankAccountList.firstOrNull { it.isMaintenance.not() }

    fun hasSavedBankAccount(
        savedBankAccount: WelriTecPaymentsBankAccount?,
        bankAccountList: List<WelriTecPaymentsBankAccount>,
    ) =
        savedBankAccount != null && containsBankAccount(bankAccountList, savedBankAccount.accId)

    /**
     * Returns the AutoCharge for the chosen account, or null when nothing can be charged, paired
     * with the list that was passed in.
     */
    fun selectAutoChargeAccount(
        bankAccount: WelriTecPaymentsBankAccount?,
        bankAccountList: WelriTecPaymentsBankAccountList,
        bankAccountCache: PaymentAccountCoordinator,
        paymentInMemoryRepository: PaymentInMemoryRepository,
    ): Pair<AutoCharge?, WelriTecPaymentsBankAccountList> {
        // This is read before any branch saves, so it holds the previously selected id.
        val lastUsedAccId = bankAccountCache.getSelectedAccountId()
        val listList =
            bankAccountList.accountList
        return if (hasSavedBankAccount(bankAccount, listList)) {
            (bankAccount as WelriTecPaymentsBankAccount).let { bankAccountCache.saveBankAccount(it) }
            paymentInMemoryRepository.setBankAccountList(bankAccountList)
            AutoCharge(
                accountKey = bankAccount.accId.toString(),
                bankCorp = bankAccount.bankCode
            ) to bankAccountList

        } else if (hasLastUsedBankAccount(lastUsedAccId, listList)) {
            // The check above found a non-maintenance account with this id, so idx is never -1
            // here.
            val idx =
                listList.indexOfFirst { element -> element.accId == lastUsedAccId }
            Logger.log("[NPayBankAccountSelectionUtil - hasLastUsedBankAccount()] - lastUsedAccId: ${lastUsedAccId}, idx: ${idx}, pureBankAccountList: ${listList.mapIndexed { idx2, account -> "account - accId: ${account.accId}, isMaintenance: ${account.isMaintenance}, idx: ${idx2}" }}")
            listList[idx].apply {
                bankAccountCache.saveBankAccount(this)
                paymentInMemoryRepository.setBankAccountList(bankAccountList)
            }.let { bankAccount2 ->
                AutoCharge(
                    accountKey = bankAccount2.accId.toString(),
                    bankCorp = bankAccount2.bankCode
                ) to bankAccountList
            }

        } else if (listList.isNotEmpty()) {
            // Prefers the last-used id if it is selectable, otherwise the first non-maintenance
            // account; null means every account is under maintenance.
            val accountSelection = findSelectableBankAccount(lastUsedAccId, listList)
            Logger.log("[NPayBankAccountSelectionUtil - pureBankAccountList.isNotEmpty()] - accountSelection: ${accountSelection}, pureBankAccountList: ${listList.mapIndexed { idx, account -> "account - accId: ${account.accId}, isMaintenance: ${account.isMaintenance}, idx: ${idx}" }}")

            if (accountSelection == null) {
                // When every account is under maintenance, the last one is still cached as
                // selected but no AutoCharge is made: with [A, B] both under maintenance, B is
                // cached and null is returned.
                val account = bankAccountList.accountList.last()
                bankAccountCache.saveBankAccount(account)
                paymentInMemoryRepository.setBankAccountList(bankAccountList)
                return null to bankAccountList
            }
            bankAccountCache.saveBankAccount(accountSelection)
            paymentInMemoryRepository.setBankAccountList(bankAccountList)
            return AutoCharge(
                accountKey = accountSelection.accId.toString(),
                bankCorp = accountSelection.bankCode,
            ) to bankAccountList

        } else {
            Logger.log("[NPayBankAccountSelectionUtil - else] - null")
            // For an empty list nothing is cached, but the empty list is still stored.
            paymentInMemoryRepository.setBankAccountList(bankAccountList)
            return null to bankAccountList
        }
    }
}
