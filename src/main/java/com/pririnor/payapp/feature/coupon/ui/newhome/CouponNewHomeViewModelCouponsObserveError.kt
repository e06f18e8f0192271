/*
 * Logs a coupon observation failure at error level, with its full stack trace.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome

import logging.Logger

internal fun logCouponsObserveFailure(e: Throwable) {
    Logger.error("Failed to observe couponAndBrands : ${e.stackTraceToString()}")
}
