/*
 * Serializable result that doubles as a Failure, decoding the JSON key "message" into
 * resultMessage alongside the fail code, optional extras and the finished-request data.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to empty strings, an empty data object
 * or null extras.
 */
@Serializable
data class VelsaTroRequestFinishedResult(
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    val data: VelsaTroRequestFinishedData = VelsaTroRequestFinishedData(),
    override val failExtras: FailExtras? = null
) : Failure
