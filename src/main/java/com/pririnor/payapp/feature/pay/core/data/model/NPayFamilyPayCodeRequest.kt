/*
 * Serializable request body for a family pay code, where the optional fields fall back to their
 * defaults when omitted.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.CodeProvider

@Serializable
data class NPayFamilyPayCodeRequest(
    val partner: String,
    val country: String,
    val excludePointInfo: Boolean,
    val autoCharge: AutoCharge? = null,
    val card: NPayCardRequest? = null,
    val authVersion: String = "",
    val authToken: String = ""
) : CodeProvider {
    /**
     * Supplies the partner string as the CodeProvider value.
     */
    override val value: String
        get() = partner
}
