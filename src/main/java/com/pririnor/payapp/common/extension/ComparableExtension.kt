/*
 * Null-aware comparisons for any Comparable type: each returns null when either side is null,
 * otherwise a Boolean from testing compareTo against zero.
 */
package com.pririnor.payapp.common.extension

/**
 * val result = 10.isGreaterThan(5) // true
 */
fun <T : Comparable<T>> T?.isGreaterThan(other: T?): Boolean? {
    // A null on either side gives null rather than false, so callers can tell a missing value from
    // a failed comparison.
    if (this == null || other == null) {
        return null
    }

    // Only the sign of compareTo matters, e.g. 10.compareTo(5) is positive, giving true.
    return this.compareTo(other) > 0
}

/**
 * val result = 5.isGreaterOrEqual(5) // true
 */
fun <T : Comparable<T>> T?.isGreaterOrEqual(other: T?): Boolean? {
    if (this == null || other == null) {
        return null
    }

    return this.compareTo(other) >= 0
}

/**
 * val result = 5.isLessThan(10) // true
 */
fun <T : Comparable<T>> T?.isLessThan(other: T?): Boolean? {
    if (this == null || other == null) {
        return null
    }

    return this.compareTo(other) < 0
}

/**
 * val result = 5.isLessOrEqual(5) // true
 */
fun <T : Comparable<T>> T?.isLessOrEqual(other: T?): Boolean? {
    if (this == null || other == null) {
        return null
    }

    return this.compareTo(other) <= 0
}
