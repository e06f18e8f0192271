/*
 * ScrapResultException subtype whose errorCode is always the literal "NF000002", never a value
 * taken from the caller.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.db.entity.ErrorCodeData

class ScrapResultAuthBlockedException(
    apiSeq: String?,
    errorMessage: String,
    errorStack: String?,
    rawResult: String,
    errorDetail: ErrorCodeData? = null,
) : ScrapResultException(
        apiSeq,
        "NF000002",
        errorMessage,
        errorStack,
        rawResult,
        errorDetail = errorDetail,
    ) {
    /**
     * Rewraps another ScrapResultException: copies apiSeq, errorMessage, errorStack and rawData,
     * replaces its errorCode with the fixed one, keeps its errorDetail unless a new one is passed,
     * and starts falseFail at false.
     */
    constructor(
        scrapResultException: ScrapResultException,
        errorDetail: ErrorCodeData? = null,
    ) : this(
        apiSeq = scrapResultException.apiSeq,
        errorMessage = scrapResultException.errorMessage,
        errorStack = scrapResultException.errorStack,
        rawResult = scrapResultException.rawData,
        errorDetail = errorDetail ?: scrapResultException.errorDetail,
    )
}
