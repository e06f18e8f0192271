/*
 * Adds query parameters to a URI string, skipping null values and keys the URI already has, so
 * existing values are kept. If parsing or building throws, the input string is returned unchanged.
 */
package com.naver.android.techfinlib.utils

import android.net.Uri

object UriParameterAppender {
    fun appendParameters(uriString: String, parameters: Map<String, String?>): String {
        return runCatching {
            val uri = Uri.parse(uriString)
            uri.buildUpon()
                .apply {
                    for (parameter in parameters) {
                        val (key, value) = parameter
                        if (key !in uri.queryParameterNames && value != null) {
                            appendQueryParameter(key, value)
                        }
                    }
                }
                .toString()
        }.getOrDefault(uriString)
    }
}
