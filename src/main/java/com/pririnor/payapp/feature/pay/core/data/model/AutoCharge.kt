/*
 * Serializable account key and bank corp pair; neither field has a default, so decoding requires
 * both.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoCharge(
    val accountKey: String,
    val bankCorp: String,
)
