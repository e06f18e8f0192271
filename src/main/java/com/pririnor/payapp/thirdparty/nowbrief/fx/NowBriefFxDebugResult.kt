/*
 * Holds what one rate request returned or failed with, together with its parsed rates.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

data class NowBriefFxDebugResult(
    val requestUrl: String?,
    val httpStatus: Int?,
    val code: String?,
    val message: String?,
    val tid: String?,
    val rates: List<NowBriefFxRate>,
)
