/*
 * Serializable auto-charge record: a Long chargeAmount plus bank and account strings, each
 * defaulting to zero or empty when absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmReceiptAutoCharge(
    val chargeAmount: Long = 0L,
    val bankCorpCode: String = "",
    val bankCorpName: String = "",
    val accountNumber: String = "",
    val accountKey: String = "",
)
