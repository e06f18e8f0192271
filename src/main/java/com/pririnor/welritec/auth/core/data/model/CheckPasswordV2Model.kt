/*
 * Serializable password-check result whose fields are all nullable, each defaulting to an empty
 * string or zero when absent from the input.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckPasswordV2Model(
    val secret: String? = "",
    val code: Int? = 0,
    val errorCount: Int? = 0,
    val failCode: String? = "",
    val message: String? = ""
)
