/*
 * Contract for payment responses: implementers supply code, message and typed result, and each
 * status flag compares code against one fixed string.
 */
package com.pririnor.welritec.payments.core.data.model

interface PayResponse<T> {

    val isSuccess: Boolean get() = code == "00"

    val isExpired: Boolean get() = code == "80"

    val isBlocked: Boolean get() = code == "36"

    val code: String

    val message: String

    val result: T
}
