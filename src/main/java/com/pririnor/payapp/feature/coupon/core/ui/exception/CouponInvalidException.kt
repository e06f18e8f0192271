/*
 * Wraps an underlying failure in an unchecked exception, keeping it as the cause.
 */
package com.pririnor.payapp.feature.coupon.core.ui.exception

class CouponInvalidException(
    cause: Throwable
) : RuntimeException(cause)
