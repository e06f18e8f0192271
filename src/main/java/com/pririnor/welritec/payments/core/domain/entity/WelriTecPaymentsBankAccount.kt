/*
 * Holds one bank account's identifiers, display fields, maintenance flag and balance as a
 * Serializable value, with a shared empty instance for when no account is set.
 */
package com.pririnor.welritec.payments.core.domain.entity

import java.io.Serializable

data class WelriTecPaymentsBankAccount(
    val accId: Long,
    val maskedAcctNo: String,
    val acctNo: String,
    val lastFourDigitOfMaskedAcctNo: String,
    val bankCode: String,
    val bankLogoImageUrl : String,
    val accountName: String,
    val accountBankName: String,
    val accountDescription: String,
    val isMaintenance: Boolean,
    val balance: Long,
) : Serializable {
    /**
     * Recomputed on each read as the bank name plus a space and the last four digits.
     */
    val bankDetailText
        get() = "$accountBankName $lastFourDigitOfMaskedAcctNo"

    companion object {
        /**
         * Long.MIN_VALUE fills both accId and balance of the empty account.
         */
        const val EMPTY_ACC_ID = Long.MIN_VALUE
        const val PAYMONEY_ACC_ID = 2764L
        private val EMPTY_ACCOUNT = WelriTecPaymentsBankAccount(
            EMPTY_ACC_ID,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            isMaintenance = false,
            EMPTY_ACC_ID
        )

        /**
         * Returns the same EMPTY_ACCOUNT instance on every read.
         */
        val empty: WelriTecPaymentsBankAccount
            get() = EMPTY_ACCOUNT
    }
}
