/*
 * Holds a password-check result; each nullable field defaults to empty or zero, so missing JSON
 * keys still decode.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckPasswordV2Model(
    val secret: String? = "",
    val code: Int? = 0,
    val errorCount: Int? = 0,
    val failCode: String? = "",
    val message: String? = "",
)
