/*
 * Counts retries separately for each error code in a private map, where a code never seen counts
 * as zero, and renders the counts as text.
 */
package com.naver.android.techfinlib.scrap.model

data class JobRetryInfo(private val retryCountPerError: MutableMap<String, Int> = mutableMapOf()) {
    fun increaseRetryCount(errorCode: String) {
        // The first increase stores 1, and later ones add one, e.g. 2 becomes 3.
        retryCountPerError[errorCode] =
            (retryCountPerError[errorCode]) ?.let { it + 1 } ?: 1
    }

    fun getRetryCount(errorCode: String): Int {
        return retryCountPerError.get(errorCode) ?: 0
    }

    fun dump(): String {
        // Produces text like "E1:2, E2:1"; an empty map gives an empty string.
        return retryCountPerError.keys.joinToString { key ->
            "$key:${retryCountPerError.get(key)}"
        }
    }
}
