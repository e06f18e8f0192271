package com.pririnor.payapp.feature.noti.domain.exception

/**
 * The notification server answered a call as failed: its response code and message, and the failure
 * code and message of the result when there was one.
 */
class NaverNotiApiException(
    val responseCode: String,
    val responseMessage: String,
    val exceptionMessageCode: String? = null,
    val exceptionMessage: String? = null,
) : RuntimeException(
    "NaverNotiApiException: code=$responseCode, message=$responseMessage, " +
        "resultCode=$exceptionMessageCode, resultMessage=$exceptionMessage"
)
