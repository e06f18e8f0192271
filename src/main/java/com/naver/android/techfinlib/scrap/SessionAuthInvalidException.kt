/*
 * Job failure that takes its error code from the caller.
 */
package com.naver.android.techfinlib.scrap

internal class SessionAuthInvalidException(
    errorCode: String,
    errorMessage: String = ""
) : FinJobException(
    errorCode = errorCode,
    errorMessage = errorMessage
)
