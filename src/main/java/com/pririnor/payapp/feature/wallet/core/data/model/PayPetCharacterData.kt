/*
 * Bundles character and image info DTOs in one serializable payload; a missing key yields a
 * default instance.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayPetCharacterData(
    @SerialName("characterInfo") val characterInfo: PayPetCharacterInfoDto = PayPetCharacterInfoDto(),
    @SerialName("imageInfo") val imageInfo: PayPetImageInfoDto = PayPetImageInfoDto(),
)
