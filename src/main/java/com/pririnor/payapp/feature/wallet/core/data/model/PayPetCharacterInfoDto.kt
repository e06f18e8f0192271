/*
 * Carries one pet character's id, name, level and level-up progress as decoded from JSON.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a missing key decode to an empty string, zero or false instead of failing.
 */
@Serializable
data class PayPetCharacterInfoDto(
    @SerialName("characterId")
    val characterId: String = "",
    @SerialName("characterName")
    val characterName: String = "",
    @SerialName("level")
    val level: Int = 0,
    @SerialName("levelUpPercentage")
    val levelUpPercentage: Double = 0.0,
    @SerialName("isMaxLevel")
    val isMaxLevel: Boolean = false
)
