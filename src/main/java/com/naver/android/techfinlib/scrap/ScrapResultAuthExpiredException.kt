/*
 * ScrapResultException subtype that adds no fields or behaviour, so handlers can tell this case
 * apart only by its type.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.db.entity.ErrorCodeData

class ScrapResultAuthExpiredException(
    apiSeq: String?,
    errorCode: String,
    errorMessage: String,
    errorStack: String?,
    rawResult: String,
    errorDetail: ErrorCodeData? = null,
) : ScrapResultException(
        apiSeq,
        errorCode,
        errorMessage,
        errorStack,
        rawResult,
        errorDetail = errorDetail,
    ) {
    /**
     * Converts any ScrapResultException into this type, copying all fields including errorCode. A
     * passed errorDetail replaces the source's, while null keeps the source's. falseFail is not
     * copied and starts at false.
     */
    constructor(
        scrapResultException: ScrapResultException,
        errorDetail: ErrorCodeData? = null,
    ) : this(
        apiSeq = scrapResultException.apiSeq,
        errorCode = scrapResultException.errorCode,
        errorMessage = scrapResultException.errorMessage,
        errorStack = scrapResultException.errorStack,
        rawResult = scrapResultException.rawData,
        errorDetail = errorDetail ?: scrapResultException.errorDetail,
    )
}
