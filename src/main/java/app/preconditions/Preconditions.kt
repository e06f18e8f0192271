@file:OptIn(ExperimentalContracts::class)

package app.preconditions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Checks a requirement for the caller.
 */
public inline fun require(value: Boolean, lazyMessage: () -> String) {
    // Lets the compiler treat value as true after a normal return, enabling smart casts at the
    // call site.
    contract {
        returns() implies value
    }
    if (!value) {
        // The message is built only on failure.
        val message = lazyMessage()
        failRequire(message)
    }
}

/**
 * Checks a requirement for the caller. Returns the input argument that is guaranteed to be not null.
 */
public inline fun <T: Any> requireNotNull(value: T?, lazyMessage: () -> String): T {
    // After return the compiler treats value as non-null, so callers need no !!.
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        val message = lazyMessage()
        // Returns Nothing, so this branch needs no return value.
        failRequireNotNull(message)
    } else {
        return value
    }
}

/**
 * Public inline functions may call only internal members marked PublishedApi; keeping the throw
 * here keeps it out of each inlined call site.
 */
@PublishedApi
internal fun failRequire(message: String): Unit {
    throw IllegalArgumentException(message)
}

@PublishedApi
internal fun failRequireNotNull(message: String): Nothing {
    throw IllegalArgumentException(message)
}

/**
 * Checks a state required by the caller.
 */
public inline fun checkState(value: Boolean, lazyMessage: () -> String) {
    contract {
        returns() implies value
    }
    if (!value) {
        val message = lazyMessage()
        failCheckState(message)
    }
}

/**
 * Checks a state required by the caller. Returns input argument that is guaranteed to be not null.
 */
public inline fun <T: Any> checkNotNull(value: T?, lazyMessage: () -> String): T {
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        val message = lazyMessage()
        failCheckNotNull(message)
    } else {
        return value
    }
}

/**
 * The check variants throw IllegalStateException, whereas the require variants throw
 * IllegalArgumentException.
 */
@PublishedApi
internal fun failCheckState(message: String) {
    throw IllegalStateException(message)
}

@PublishedApi
internal fun failCheckNotNull(message: String): Nothing {
    throw IllegalStateException(message)
}
