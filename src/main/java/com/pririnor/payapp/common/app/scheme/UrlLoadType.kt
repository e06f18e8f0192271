package com.pririnor.payapp.common.app.scheme

/**
 * How a web landing URL is shown: Redirect loads it in the current web view, Open shows it in a
 * separate WebViewActivity.
 */
enum class UrlLoadType(val value: String) {
    Redirect("redirect"),
    Open("open");

    companion object {
        /**
         * Throws for a value that names no type; callers fall back themselves.
         */
        fun parse(value: String?): UrlLoadType =
            entries.first { it.value.equals(value, ignoreCase = true) }

        /**
         * A missing or unknown value means Redirect.
         */
        fun fromValue(value: String?): UrlLoadType = runCatching { parse(value) }.getOrDefault(Redirect)
    }
}
