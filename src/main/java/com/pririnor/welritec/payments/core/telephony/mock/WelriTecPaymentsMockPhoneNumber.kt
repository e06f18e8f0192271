/*
 * Serializable input for one mock SIM number; mcc and mnc default to "450" and "99".
 */
package com.pririnor.welritec.payments.core.telephony.mock

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsMockPhoneNumber(
    val rawPhoneNumber: String,
    val mcc: String = "450",
    val mnc: String = "99",
)
