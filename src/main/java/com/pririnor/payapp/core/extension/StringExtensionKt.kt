/*
 * String helpers for truncating with an ellipsis, UTF-8 URL encoding that falls back to the input
 * on error, a lazily built default for null or empty text, and an http prefix check.
 */
package com.pririnor.payapp.core.extension

import java.net.URLEncoder

fun String?.truncate(maxLength: Int): String? {
    val orig = this ?: return this
    // "abcdef".truncate(3) gives "abc...", so the result can be three characters longer than
    // maxLength.
    return if (orig.length > maxLength) {
        "${orig.substring(0, maxLength)}..."
    } else {
        orig
    }
}

fun String.urlEncode(): String =
    runCatching {
        URLEncoder.encode(this, "UTF-8")
    }.getOrDefault(this)

fun String?.orDefault(defaultValue: () -> String): String {
    return if (this.isNullOrEmpty()) {
        defaultValue()
    } else {
        this
    }
}

val String?.isHttpUrl: Boolean get() {
    if (this == null) return false
    // A prefix check, so https URLs also match.
    return startsWith("http", ignoreCase = true)
}
