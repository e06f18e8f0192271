/*
 * Describes a coupon API failure with a front-end fail code and message and optional back-end
 * codes, all folded into the exception message.
 */
package com.pririnor.payapp.feature.coupon.core.domain.exception

open class CouponApiException(
    // for FE.
    val failCode: String,
    val failMessage: String,
    // for BE(Gift card).
    val beFailCode: String? = null,
    val beFailMessage: String? = null,
) : RuntimeException("failCode = $failCode, failMessage = $failMessage, beFailCode = $beFailCode, beFailMessage = $beFailMessage") {
    companion object {
        const val RESULT_CODE_APP_INTERNAL = "-1"
    }
}
