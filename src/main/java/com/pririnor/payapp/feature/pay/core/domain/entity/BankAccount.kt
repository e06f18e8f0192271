/*
 * Holds one bank account's identifiers, masked number, bank display data, selection and
 * maintenance flags and balance. It derives a display label from two of those fields and reports a
 * fixed payment type.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

import app.payment.model.HasPaymentType
import java.io.Serializable

data class BankAccount(
    val accId: Long,
    val maskedAcctNo: String,
    val lastFourDigitOfMaskedAcctNo: String,
    val bankCode: String,
    val bankLogoImageUrl: String,
    val accountName: String,
    val accountBankName: String,
    val accountDescription: String,
    val isItemClickSelected: Boolean,
    val isMaintenance: Boolean,
    val balance: Long,
) : Serializable, HasPaymentType {
    /**
     * Joins bank name, one space and the last four digits, so "Bank" and "1234" give "Bank 1234".
     */
    val bankDetailText get() = accountBankName.plus(" ").plus(lastFourDigitOfMaskedAcctNo)
    /**
     * Declared in the body, so it takes no part in equals, hashCode, toString or copy.
     */
    override val paymentType: NPayPaymentType = NPayPaymentType.POINT

    companion object {
        /**
         * Placeholder with accId -1 and balance Long.MIN_VALUE. Equality is structural, so any
         * account with these field values equals EMPTY.
         */
        val EMPTY = BankAccount(
            accId = -1,
            maskedAcctNo = "",
            lastFourDigitOfMaskedAcctNo = "",
            bankCode = "",
            bankLogoImageUrl = "",
            accountName = "",
            accountBankName = "",
            accountDescription = "",
            isItemClickSelected = false,
            isMaintenance = false,
            balance = Long.MIN_VALUE,
        )
    }
}
