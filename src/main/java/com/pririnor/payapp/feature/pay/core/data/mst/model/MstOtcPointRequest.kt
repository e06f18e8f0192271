/*
 * Defines a kotlinx-serializable request with auth token, auth version, country, nullable
 * auto-charge settings, and a partner field that defaults to a fixed code.
 */
package com.pririnor.payapp.feature.pay.core.data.mst.model

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import kotlinx.serialization.Serializable

@Serializable
data class MstOtcPointRequest(
    val partner: String = "BCPAYBOOC",
    val autoCharge: AutoCharge?,
    val authVersion: String,
    val authToken: String,
    val country: String,
)
