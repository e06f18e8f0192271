/*
 * Serializable holder for a default image string, left empty when its key is absent.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayPetImageInfoDto(
    val defaultImage: String = ""
)
