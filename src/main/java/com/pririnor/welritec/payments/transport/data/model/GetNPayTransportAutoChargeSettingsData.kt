/*
 * Serializable record of four pay-method strings, each defaulting to empty, so fields missing from
 * decoded input still produce an object.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportAutoChargeSettingsData(
    val payMethod: String = "",
    val payMethodCorpCode: String = "",
    val payMethodCorpName: String = "",
    val payMethodAccount: String = "",
)
