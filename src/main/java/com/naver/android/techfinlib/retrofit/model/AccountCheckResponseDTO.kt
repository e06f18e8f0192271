/*
 * Serializable account-check result whose constructor fields identify the account and status, with
 * mutable detail properties assigned after construction.
 */
package com.naver.android.techfinlib.retrofit.model

import com.naver.android.techfinlib.formatThousands
import com.naver.android.techfinlib.scrap.CurrencyCode
import java.io.Serializable

data class AccountCheckResponseDTO(
        val bankAccNum: String,
        val finCorpId: String,
        var status: Boolean = true,
        val statusMessage: String? = null,
        val bankAccountType: String,

        val maskBankAccNum: String) : Serializable {
    /**
     * Body properties are left out of data-class equals, hashCode, copy and toString.
     */
    var bankAccId: Long = 0
    var bankAccName: String = ""
    var balance: Int = 0
    var dueDate: String = ""
    var interestRates: Float = 0F
    var newDate: String = ""
    var currencyCode: String = CurrencyCode.KRW.desc
    var iconUrl: String? = null
    var checked: Boolean = true

    /**
     * Recomputed on each read: formatted balance, one space, then currencyCode.
     */
    val balanceRep: CharSequence?
        get() = balance.formatThousands() + " $currencyCode"
}
