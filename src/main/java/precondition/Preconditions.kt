package precondition

/** Throws an [IllegalArgumentException] with the result of calling [lazyMessage] if [value] is `false`. */
inline fun require(value: Boolean, lazyMessage: () -> String) {
    // lazyMessage runs only when the check fails, so success costs no message building.
    if (!value) {
        throwIllegalArgument(lazyMessage())
    }
}

/** Throws an [IllegalArgumentException] if [value] is null. Otherwise, returns [value], smart cast to non-null. */
inline fun <T : Any> requireNotNull(value: T?, lazyMessage: () -> String): T {
    // The right side returns Nothing, so the result is always non-null.
    return value ?: throwIllegalArgumentForNullCheck(lazyMessage())
}

/** Throws an [IllegalStateException] if [value] is `false`. */
fun check(value: Boolean) {
    // Takes no lambda, so the message is fixed.
    if (!value) {
        throwIllegalState("Check failed.")
    }
}

/** Throws an [IllegalStateException] with the result of calling [lazyMessage] if [value] is `false`. */
inline fun check(value: Boolean, lazyMessage: () -> String) {
    if (!value) {
        throwIllegalState(lazyMessage())
    }
}

/** Throws an [IllegalStateException] if [value] is null. Otherwise, returns [value], smart cast to non-null. */
inline fun <T : Any> checkNotNull(value: T?, lazyMessage: () -> String): T {
    // Throws IllegalStateException, where requireNotNull throws IllegalArgumentException.
    return value ?: throwIllegalStateForNullCheck(lazyMessage())
}


/** Throws an [IllegalArgumentException] with the given [message]. */
@PublishedApi
internal fun throwIllegalArgument(message: String) {
    // @PublishedApi lets public inline callers reach this internal function from other modules.
    throw IllegalArgumentException(message)
}

/** Throws an [IllegalArgumentException] with the given [message]; used where a non-null value is required. */
@PublishedApi
internal fun throwIllegalArgumentForNullCheck(message: String): Nothing {
    // Typed Nothing so it can stand on the right of an elvis operator.
    throw IllegalArgumentException(message)
}

/** Throws an [IllegalStateException] with the given [message]. */
@PublishedApi
internal fun throwIllegalState(message: String) {
    // Returns Unit, unlike the null-check variants, so it cannot end an elvis expression.
    throw IllegalStateException(message)
}

/** Throws an [IllegalStateException] with the given [message]; used where a non-null value is required. */
@PublishedApi
internal fun throwIllegalStateForNullCheck(message: String): Nothing {
    throw IllegalStateException(message)
}

/** Throws an [IllegalStateException] if [value] is null. Otherwise, returns [value], smart cast to non-null. */
@PublishedApi
internal fun <T : Any> checkNotNull(value: T?): T {
    // Same as the public overload, with a fixed message.
    return checkNotNull(value) { "Required value was null." }
}

/** Throws an [IndexOutOfBoundsException] with the given [message]. */
@PublishedApi
internal fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

/** Throws an [UnsupportedOperationException] with the given [message]. */
@PublishedApi
internal fun throwUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
