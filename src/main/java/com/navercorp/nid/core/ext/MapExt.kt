/*
 * Builds a URL query string from a map, joining key=value pairs with ampersands in the map's
 * iteration order; only values are percent-encoded through Uri.encode, and keys go in as they are.
 */
package com.navercorp.nid.core.ext

import android.net.Uri

import androidx.annotation.Keep

import java.io.UnsupportedEncodingException

@Keep
fun Map<String, String>.toQuery(): String {
    val keys: Collection<String> = this.keys
    val result = StringBuilder()
    keys.forEach { key ->
        val value: String? = this[key]
        // The separator goes before every pair but the first, so {a=1, b=x y} yields a=1&b=x%20y.
        if (result.isNotEmpty()) {
            result.append("&")
        }
        result.append("$key=")
        try {
            result.append(
                Uri.encode(
                    value,
                )
            )
        } catch (ex: UnsupportedEncodingException) {
            result.append(value)
        }
    }
    return result.toString()
}
