/*
 * Holds the fields sent to register one bank account, with defaults for currency, dates, rate and
 * balance, and turns checked account responses into these requests, keeping the input order.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class AccountRegisterRequestDTO(
    val finCorpId: String,
    val bankAccNum: String,
    val bankAccountType: String,
    val bankAccName: String,
    val currencyCode: String = "KRW",
    val newDate: String? = null,
    val dueDate: String? = null,
    val interestRates: Float = 0f,
    val balance: Int = 0
) : Serializable {

    companion object {
        // Builds registration requests from checked accounts; missing dates become empty strings.
        fun toRegisterRequests(bankAllInfo: List<AccountCheckResponseDTO>): List<AccountRegisterRequestDTO> {
            // The !! on finCorpId and bankAccountType throws NullPointerException for any response
            // lacking either, so one such entry stops the whole conversion; an empty input gives
            // an empty list, and the dates in the output are never null.
            return mutableListOf<AccountRegisterRequestDTO>().apply {
                bankAllInfo.forEach {
                    add(
                        AccountRegisterRequestDTO(
                            it.finCorpId!!,
                            it.bankAccNum,
                            it.bankAccountType!!,
                            it.bankAccName,
                            it.currencyCode,
                            if (it.newDate.isNullOrEmpty()) "" else it.newDate,
                            if (it.dueDate.isNullOrEmpty()) "" else it.dueDate,
                            it.interestRates,
                            it.balance
                        )
                    )
                }
            }
        }
    }
}
