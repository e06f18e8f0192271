/*
 * Request naming the account to query for a deposit balance; accountNumber may stay null.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class DepositAmountInput(
        @SerializedName("\uacc4\uc88c\ubc88\ud638") var accountNumber: String? = null
)
