/*
 * Wraps a throwable as the cause of an unchecked exception for barcode creation.
 */
package com.pririnor.payapp.feature.coupon.core.domain.exception

class CouponBarcodeGenerateException(cause: Throwable) : RuntimeException(cause)
