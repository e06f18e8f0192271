/*
 * Serializable response that pairs pet character data with the fields the Failure interface
 * requires; every field has a default, so JSON with absent keys still decodes.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayPetCharacterResult(
    val data: PayPetCharacterData = PayPetCharacterData(),
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    override val failExtras: FailExtras? = null,
) : Failure
