/*
 * One deposit account's name, number, currency code and balances, mapped by Gson from the
 * annotated keys.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are kept as strings, and every property defaults to an empty string when it is not
 * passed.
 */
data class DepositAmountResult(
        @SerializedName("\uc608\uae08\uba85") var accountName: String = "",
        @SerializedName("\uacc4\uc88c\ubc88\ud638") var accountNumber: String = "",
        @SerializedName("\ud1b5\ud654\ucf54\ub4dc") val isoCode: String = "",
        @SerializedName("\uc794\uc561") var amount: String = "",
        @SerializedName("\ucd9c\uae08\uac00\ub2a5\uae08\uc561") var availableAmount: String = "")
