/*
 * Serializable family-payment user-info response that also implements Failure; every field has a
 * default, so a missing JSON key still decodes.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.Failure
import failure.FailExtras
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FamilyPaymentUserInfoResult(
    val data: FamilyPaymentUserInfoData = FamilyPaymentUserInfoData(),
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val failExtras: FailExtras? = null,
) : Failure
