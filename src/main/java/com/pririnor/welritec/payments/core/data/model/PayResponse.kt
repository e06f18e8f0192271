package com.pririnor.welritec.payments.core.data.model

/**
 * Status checks compare code exactly, so any other code makes all three false.
 */
interface PayResponse<T> {

    fun isSuccess(): Boolean = code == "00"

    fun isExpired(): Boolean = code == "80"

    fun isBlocked(): Boolean = code == "36"

    val code: String

    val message: String

    val result: T
}
