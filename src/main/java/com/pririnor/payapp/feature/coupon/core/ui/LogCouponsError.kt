/*
 * Logs a coupon observation failure with its full stack trace as text.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import logging.Logger

internal fun logCouponsError(error: Throwable) {
    Logger.error("Failed to observe couponAndBrands : ${error.stackTraceToString()}")
}
