/*
 * Wraps a code and message around a result that falls back to a default-built result when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayEventOfThisMonthResponse(
    val code: String,
    val message: String,
    val result: NPayEventOfThisMonthResult = NPayEventOfThisMonthResult()
) {
    /**
     * A code of only whitespace returns false.
     */
    fun isCodeEmpty() = code == ""
}
