/*
 * Open PayJobExceptions subtype keeping raw response text, empty by default.
 */
package com.naver.android.techfinlib.scrap

open class ResponseException(
    val rawResponse: String = "",
) : PayJobExceptions()
