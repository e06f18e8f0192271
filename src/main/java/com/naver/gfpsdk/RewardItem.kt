package com.naver.gfpsdk

/**
 * What a rewarded ad grants when it completes: the reward's type and amount.
 */
data class RewardItem(val type: String, val amount: Int)
