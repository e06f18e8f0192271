/*
 * Serializable ApiResponse whose result falls back to a default-constructed
 * NPayOverseasMerchantCategoryResult when the decoded payload omits it.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * result has no SerialName, so it is read under its own property name "result".
 */
@Serializable
data class NPayOverseasMerchantCategoryResponse(
    @SerialName("code") override val code: String,
    @SerialName("message") override val message: String,
    val result: NPayOverseasMerchantCategoryResult = NPayOverseasMerchantCategoryResult()
) : ApiResponse
