package com.naver.android.techfinlib.scrap.model

import ss.c_2

/**
 * accountNumber is mutable and nullable, and stays null unless a caller sets it.
 */
data class DepositAmountInput(
        @c_2("\uacc4\uc88c\ubc88\ud638") var accountNumber: String? = null
)
