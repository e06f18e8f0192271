/*
 * Job failure that always carries ERROR_CODE_2 and an optional message.
 */
package com.naver.android.techfinlib.scrap

internal class SessionAuthBlockedException(
    errorMessage: String = ""
) : FinJobException(
    errorCode = ErrorCodes.ERROR_CODE_2,
    errorMessage = errorMessage
)
