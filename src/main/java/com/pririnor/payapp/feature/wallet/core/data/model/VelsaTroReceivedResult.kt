/*
 * Carries a reply's data together with its Failure fields, so one object reports both the data and
 * any failure details.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Decoding FailExtras needs a contextual serializer in the serializers module; when the key is
 * absent, it stays null.
 */
@Serializable
data class VelsaTroReceivedResult(
    override val resultMessage: String = "",
    override val failCode: String = "",
    val data: VelsaTroReceivedData = VelsaTroReceivedData(),
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
