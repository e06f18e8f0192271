/*
 * Serializable request with partner, country and auth fields, plus optional auto-charge and card
 * data that default to null and implement CodeProvider.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.CodeProvider

@Serializable
data class NPaySelbeLorCodeRequest(
    val partner: String,
    val country: String,
    val authVersion: String,
    val authToken: String,
    val autoCharge: AutoCharge? = null, // Automatic recharge data
    val card: NPayCardRequest? = null,
) : CodeProvider {
    /**
     * The CodeProvider value is the partner string itself.
     */
    override val value: String
        get() = partner
}
