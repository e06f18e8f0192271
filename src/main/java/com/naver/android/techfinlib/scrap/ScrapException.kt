/*
 * Abstract base that hands error code and message to FinJobException.
 */
package com.naver.android.techfinlib.scrap

abstract class ScrapException(
    errorCode: String,
    errorMessage: String,
) : FinJobException(errorCode, errorMessage)
