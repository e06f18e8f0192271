/*
 * Subclass of ScrapResultException that adds no fields or behavior, so callers can tell this
 * failure apart by its type alone.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.db.entity.ErrorCodeData

class ScrapResultNpkiNotRegisteredException(
    apiSeq: String?,
    errorCode: String,
    errorMessage: String,
    errorStack: String?,
    rawResult: String,
    errorDetail: ErrorCodeData? = null
) : ScrapResultException(apiSeq, errorCode, errorMessage, errorStack, rawResult, errorDetail) {

    /**
     * Copies each field of an existing ScrapResultException, mapping its rawData to rawResult;
     * errorDetail is replaced only when a non-null one is passed.
     */
    constructor(
        scrapResultException: ScrapResultException,
        errorDetail: ErrorCodeData? = null
    ) : this(
        apiSeq = scrapResultException.apiSeq,
        errorCode = scrapResultException.errorCode,
        errorMessage = scrapResultException.errorMessage,
        errorStack = scrapResultException.errorStack,
        rawResult = scrapResultException.rawData,
        errorDetail = errorDetail ?: scrapResultException.errorDetail
    )
}
