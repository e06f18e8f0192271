/*
 * Holds the inner outcome of a family registration, with its own code, message, failCode and body.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * A missing body falls back to NPayFamilyRegisterBody.default.
 */
@Serializable
data class NPayFamilyRegisterResult(
    val code: String = "",
    val message: String = "",
    val failCode: String = "",
    val body: NPayFamilyRegisterBody = NPayFamilyRegisterBody.default
)
