/*
 * Base for job failures that keeps an error code and message. The message is also passed to
 * RuntimeException, so it appears there too.
 */
package com.naver.android.techfinlib.scrap

abstract class FinJobException(errorCode: String, errorMessage: String) : RuntimeException(errorMessage) {
    val jobErrorCode: String = errorCode
    val jobErrorMessage: String = errorMessage

    override fun toString(): String {
        return "FinJobException - ErrorCode : $jobErrorCode, ErrorMessage : $jobErrorMessage"
    }
}
