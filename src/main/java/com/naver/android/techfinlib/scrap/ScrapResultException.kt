/*
 * Holds a scrap API failure: sequence id, code, message, stack, raw data and optional
 * ErrorCodeData, whose texts take priority over errorMessage whenever they are set.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.db.entity.ErrorCodeData

/**
 * falseFail is the only mutable field, so it can be set after construction.
 */
open class ScrapResultException(
    val apiSeq: String?,
    val errorCode: String,
    val errorMessage: String,
    val errorStack: String?,
    val rawData: String,
    val errorDetail: ErrorCodeData? = null,
    var falseFail: Boolean = false,
) : ScrapException(
        errorCode,
        errorDetail?.errMsgCustom ?: errorMessage,
    ) {
    /**
     * Equals the message given to the superclass. For example, if errorDetail is null or has no
     * errMsgCustom, this is errorMessage.
     */
    val customErrorMessage: String = errorDetail?.errMsgCustom ?: errorMessage

    /**
     * 사용자 노출 메시지
     */
    val displayErrorMessage: String = errorDetail?.errMsgDisplay ?: errorMessage

    /**
     * Copy with an optional new errorDetail; falseFail is not carried over and restarts at false.
     */
    constructor(
        scrapResultException: ScrapResultException,
        errorDetail: ErrorCodeData? = null,
    ) : this(
        apiSeq = scrapResultException.apiSeq,
        errorCode = scrapResultException.errorCode,
        errorMessage = scrapResultException.errorMessage,
        errorStack = scrapResultException.errorStack,
        rawData = scrapResultException.rawData,
        errorDetail = errorDetail ?: scrapResultException.errorDetail,
    )

    /**
     * Shows customErrorMessage, not errorMessage, and leaves out errorStack and rawData.
     */
    override fun toString(): String {
        return "Throwable: " + this.javaClass.simpleName + " ApiSeq: " + apiSeq + ", ErrorCode: " + errorCode + ", ErrorMessage: " + customErrorMessage
    }
}
