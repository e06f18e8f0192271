/*
 * Serializable Failure result wrapping a VelsaTroRequestedModel list; every field has a default,
 * so an empty payload decodes to no data and no failure.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroRequestedResult(
    @SerialName("message")
    override val resultMessage: String = "",

    override val failCode: String = "",
    val data: List<VelsaTroRequestedModel> = listOf(),
    @Polymorphic
    override val failExtras: FailExtras? = null,
) : Failure
