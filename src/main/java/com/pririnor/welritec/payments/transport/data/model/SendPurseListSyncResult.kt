/*
 * Holds auto-charge and general gift counts and amounts as strings mapped from abbreviated wire
 * keys; any key missing from the payload decodes to an empty string rather than failing.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendPurseListSyncResult(
    @SerialName("autoChargGiftCnt")
    val autoChargeGiftCount: String = "",
    @SerialName("autoChargGiftAmt")
    val autoChargeGiftTotalAmount: String = "",
    @SerialName("genlGiftCnt")
    val generalGiftCount: String = "",
    @SerialName("genlGiftAmt")
    val generalGiftTotalAmount: String = ""
)
