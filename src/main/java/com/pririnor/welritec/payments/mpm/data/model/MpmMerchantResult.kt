/*
 * Serializable merchant and sub-merchant identity; the zero and empty-string defaults let decoding
 * succeed when fields are missing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmMerchantResult(
    val merchantNo: Long = 0,
    val merchantName: String = "",
    val subMerchantId: String = "",
    val subMerchantName: String = "",
)
