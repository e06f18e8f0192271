/*
 * Wraps the card-nickname update reply as a PayResponse typed to its result.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * code and message have no defaults, so decoding fails if either key is missing, while an absent
 * result becomes a default-constructed instance.
 */
@Serializable
data class WelriTecPaymentsUpdateCardNicknameResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsUpdateCardNicknameResult = WelriTecPaymentsUpdateCardNicknameResult(),
) : PayResponse<WelriTecPaymentsUpdateCardNicknameResult>
