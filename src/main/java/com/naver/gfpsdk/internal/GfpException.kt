/*
 * An exception that carries a GFP error type, sub code and stat, and builds a matching GfpError
 * when it is constructed. The message-only constructor uses INTERNAL_ERROR with sub code
 * GFP_INTERNAL_ERROR.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType

open class GfpException(
    message: String,
    val errorType: GfpErrorType,
    val errorSubCode: String,
    val stat: EventTrackingStatType? = EventTrackingStatType.ERROR
) : Exception(message) {
    val error = GfpError.ofWithStat(errorType, errorSubCode, message, stat)
    constructor(message: String) : this(message, GfpErrorType.INTERNAL_ERROR, "GFP_INTERNAL_ERROR")

}
