/*
 * Unchecked exception holding an API's code, message and tid, with apiMessage as its message.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

class NowBriefWatchlistApiException(
    val code: String?,
    val apiMessage: String?,
    val tid: String?,
    cause: Throwable? = null,
) : RuntimeException(apiMessage, cause)
