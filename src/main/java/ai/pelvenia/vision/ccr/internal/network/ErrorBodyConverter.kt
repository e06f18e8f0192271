/*
 * Parses an error body into the requested type and returns null instead of throwing when the text
 * is null or empty, or when Gson throws while parsing it.
 */
package ai.pelvenia.vision.ccr.internal.network

import annotations.PublicApi

import com.google.gson.Gson

internal class ErrorBodyConverter {
    companion object {
        @JvmStatic
        @PublicApi
        fun <T> convert(classOfT: Class<T>, errorBody: String?): T? =
            if (errorBody.isNullOrEmpty()) {
                null
            } else {
                try {
                    Gson().fromJson(errorBody, classOfT)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
