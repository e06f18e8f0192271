/*
 * Serializable fx-rates reply; every field defaults to null when absent.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import kotlinx.serialization.Serializable

@Serializable
data class NowBriefFxRatesResponse(
    val code: String? = null,
    val message: String? = null,
    val tid: String? = null,
    val result: NowBriefFxRatesResultWrapper? = null,
) {
    /**
     * Only code "00" counts as success; a null code fails.
     */
    val isSuccess: Boolean
        get() = code == "00"
}
