/*
 * String helpers for UTF-8 URL coding, color parsing with fallbacks, digit filtering and
 * truncation after a delimiter; each function is independent.
 */
package com.pririnor.welritec.core.extension

import androidx.annotation.ColorInt
import android.graphics.Color
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Decoding failure yields an empty string.
 */
fun String.urlDecode(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: Throwable) {
    ""
}

/**
 * Failure returns the input unchanged.
 */
fun String.urlEncode(): String = try {
    URLEncoder.encode(this, "UTF-8")
} catch (e: Throwable) {
    this
}

fun String.insertAt(index: Int, newString: String): String {
    return substring(0, index) + newString + substring(index)
}

@ColorInt
fun String?.parseColorOrDefault(defaultColorString: String = "#484c51"): Int {
    // Falls back to the default string, then to Color.DKGRAY.
    return parseColorOrNull()
        ?: defaultColorString.parseColorOrNull()
        ?: Color.DKGRAY
}

@ColorInt
fun String?.parseColorOrNull(): Int? = this?.let {
    try {
        Color.parseColor(this)
    } catch (t: Throwable) {
        null
    }
}

/**
 * Keeps digits and dots: "-1,234.5" becomes "1234.5".
 */
fun String.filterNumeric(): String {
    val builder = StringBuilder()
    forEach { char ->
        if (char.isDigit() || char == '.') {
            builder.append(char)
        }
    }
    return builder.toString()
}

/**
 * Keeps index characters past the last delimiter: "12.3456", '.', 2 gives "12.34"; otherwise
 * returns this.
 */
fun String.truncateAfterLastDelimiter(delimiter: Char, index: Int): String {
    val lastDelimiterIndex = indexOfLast { it == delimiter }
    if (lastDelimiterIndex >= 0 && length > lastDelimiterIndex + index + 1) {
        return substring(0, lastDelimiterIndex + index + 1)
    }
    return this
}
