package com.naver.android.techfinlib.scrap.model

import ss.c_2

/**
 * Amounts are plain strings that default to empty rather than null. Only isoCode is read-only.
 */
data class DepositAmountResult(
        @c_2("\uc608\uae08\uba85") var accountName: String = "",
        @c_2("\uacc4\uc88c\ubc88\ud638") var accountNumber: String = "",
        @c_2("\ud1b5\ud654\ucf54\ub4dc") val isoCode: String = "",
        @c_2("\uc794\uc561") var amount: String = "",
        @c_2("\ucd9c\uae08\uac00\ub2a5\uae08\uc561") var availableAmount: String = "")
