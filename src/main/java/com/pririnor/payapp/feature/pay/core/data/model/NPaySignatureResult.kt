/*
 * Signature failure code and message, each empty when omitted from input.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPaySignatureResult(
    val failCode: String = "",
    val message: String = "",
)
