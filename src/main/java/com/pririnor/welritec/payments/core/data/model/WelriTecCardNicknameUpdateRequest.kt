/*
 * Serializable request body that carries only the new nickname for a card.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecCardNicknameUpdateRequest(
    val nickname: String
)
