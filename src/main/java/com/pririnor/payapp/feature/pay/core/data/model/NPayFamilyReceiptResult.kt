/*
 * Serializable response model in which every field has a default, so decoding fills in absent keys
 * and an empty instance needs no arguments.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyReceiptResult(
    val code: String = "",
    val message: String = "",
    val failCode: String = "",
    val body: NPayFamilyReceiptBody = NPayFamilyReceiptBody(),
    val exposureInfo: NPayFamilyExposureInfo = NPayFamilyExposureInfo()
)
