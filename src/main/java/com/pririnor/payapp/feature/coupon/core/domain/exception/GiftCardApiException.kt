/*
 * Describes a gift card failure with an integer code, whose message reads as the result message
 * followed by the code in parentheses.
 */
package com.pririnor.payapp.feature.coupon.core.domain.exception

class GiftCardApiException(
    val resultCode: Int,
    val resultMessage: String
) : RuntimeException("$resultMessage ($resultCode)") {

    /**
     * Both ends are included, so 600 and 699 both return true.
     */
    fun isPayMoneyError() = resultCode in 600..699

    fun isGiftToMeError() = resultCode == 323

    companion object {
        const val RESULT_CODE_APP_INTERNAL = -1
    }
}
