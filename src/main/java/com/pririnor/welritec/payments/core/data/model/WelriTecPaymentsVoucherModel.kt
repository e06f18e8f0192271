/*
 * Voucher record decoded via kotlinx.serialization, using property names as JSON keys.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * Absent amounts decode as -1 and absent strings as empty.
 */
@Serializable
data class WelriTecPaymentsVoucherModel(
    val id: String = "",
    val issuedAmount: Long = -1,
    val balance: Long = -1,
    val label: String = "",
    val balanceText: String = "",
)
