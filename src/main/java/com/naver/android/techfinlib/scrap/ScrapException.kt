package com.naver.android.techfinlib.scrap

/**
 * Both values pass unchanged to FinJobException.
 */
abstract class ScrapException(
    jobErrorCode: String,
    jobErrorMessage: String,
) : FinJobException(jobErrorCode, jobErrorMessage)
