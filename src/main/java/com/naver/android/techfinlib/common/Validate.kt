/*
 * Null and emptiness checks that throw IllegalStateException, with contracts so callers get the
 * value smart-cast to non-null after a check returns.
 */
package com.naver.android.techfinlib.common

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Checks for required values: a missing one throws IllegalStateException with the message. */
@OptIn(ExperimentalContracts::class)
object Validate {
    fun <T> checkNotNull(value: T?, message: String): T {
        contract { returns() implies (value != null) }
        return value ?: throw IllegalStateException(message)
    }

    fun checkRequired(value: Any?, message: String) {
        contract { returns() implies (value != null) }
        if (value == null) throw IllegalStateException(message)
    }

    fun checkCollection(value: Collection<*>?, name: String) {
        // Null and an empty collection both fail: name "cards" gives "cards is empty.".
        if (value.isNullOrEmpty()) throw IllegalStateException("$name is empty.")
    }

    /**
     * Takes the name before the value, unlike checkNotNull.
     */
    fun <T> requireNotNull(name: String, value: T?): T {
        contract { returns() implies (value != null) }
        return value ?: throw IllegalStateException("$name is required.")
    }
}

/**
 * Declares its own contract because the delegate's contract does not reach callers of this
 * function.
 */
@OptIn(ExperimentalContracts::class)
fun checkRequired(value: Any?, message: String) {
    contract { returns() implies (value != null) }
    Validate.checkRequired(value, message)
}
