/*
 * Wraps a failed FX call, keeping code, apiMessage and tid as fields and in the message.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

class NowBriefFxApiException(
    val code: String?,
    val apiMessage: String?,
    val tid: String?,
    cause: Throwable? = null,
) : RuntimeException(
    "FX API failed (code=$code, message=$apiMessage, tid=$tid)",
    cause
)
