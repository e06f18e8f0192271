/*
 * Wraps any Throwable as its cause; declared open for subclassing.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

open class MembershipBarcodeGenerateException(
    cause: Throwable
) : RuntimeException(cause)
